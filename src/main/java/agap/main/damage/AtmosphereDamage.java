package agap.main.damage;

/**
 * The harm a planet's atmosphere does to entities that are not protected.
 */
public enum AtmosphereDamage {
    /**
     * The only value, so this is the one kind of harm there is.
     */
    SUFFOCATE
}
