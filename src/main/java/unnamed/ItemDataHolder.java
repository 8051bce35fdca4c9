/*
 * Contract for holders that expose a Candidate as their item data and can replace it.
 */
package unnamed;

public interface ItemDataHolder {
   Candidate getItemData();

   void setItemData(Candidate data);
}
