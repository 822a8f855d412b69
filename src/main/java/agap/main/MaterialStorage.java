package agap.main;

/**
 * Material holder contract: ID, amount get/set, and maximum accepted input.
 */
public interface MaterialStorage {
    int getID();

    double getMaterial();
    void setMaterial(double amount);

    double getMaxMaterialInput();
}
