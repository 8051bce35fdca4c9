package unnamed;

public interface ConstantsHolder {
    public static final ConstantValue defaultValue = ConstantValue.DEFAULT;
}
