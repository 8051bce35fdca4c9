package unnamed;

/* Stand-in for ML Kit's model type (renamed): the bundled (thick) or the Play services (thin) one. */
public enum TypeEnum {
    TYPE_THIN, TYPE_THICK
}
