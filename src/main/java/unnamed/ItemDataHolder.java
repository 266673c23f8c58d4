/*
 * A getter and setter pair through which an object exposes and replaces its MenuModeState item
 * data.
 */
package unnamed;

public interface ItemDataHolder {
    MenuModeState getItemData();

    void setItemData(MenuModeState menuModeState);
}
