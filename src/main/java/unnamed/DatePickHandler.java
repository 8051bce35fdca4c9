/*
 * Sets the manufacture date a date panel picked and, when a shelf life is entered (count in the
 * first state, unit "day", "month" or "year" in the second; days when empty), sets the expiration
 * date to the manufacture date plus that shelf life, in the form's date format.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickHandler implements ConfigAction {
    public final MutableValue manufactureDate;
    public final SimpleDateFormat format;
    public final MutableValue shelfLife;
    public final MutableValue shelfLifeUnit;
    public final MutableValue expirationDate;

    public DatePickHandler(MutableValue manufactureDate, SimpleDateFormat format, MutableValue shelfLife,
            MutableValue shelfLifeUnit, MutableValue expirationDate) {
        this.manufactureDate = manufactureDate;
        this.format = format;
        this.shelfLife = shelfLife;
        this.shelfLifeUnit = shelfLifeUnit;
        this.expirationDate = expirationDate;
    }

    @Override
    public Object invoke(Object value) {
        String date = value == null ? "" : String.valueOf(value);
        manufactureDate.setValue(date);
        Object life = shelfLife.getValue();
        try {
            int count = Integer.parseInt(String.valueOf(life).trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            String unit = String.valueOf(shelfLifeUnit.getValue());
            int field = "year".equals(unit) ? Calendar.YEAR : "month".equals(unit) ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
            calendar.add(field, count);
            expirationDate.setValue(format.format(calendar.getTime()));
        } catch (NumberFormatException | ParseException e) {
            // No shelf life or no valid date: the expiration date stays as it is.
        }
        return kotlin.Unit.INSTANCE;
    }
}
