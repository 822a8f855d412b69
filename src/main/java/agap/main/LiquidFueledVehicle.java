package agap.main;

/**
 * Integer fuel contract: remaining and maximum levels, using fuel, and adding fuel.
 */
public interface LiquidFueledVehicle {
    int GetRemainingFuel();
    int GetMaxFuel();

    boolean UseFuel();

    void GiveFuel(int amount);
}
