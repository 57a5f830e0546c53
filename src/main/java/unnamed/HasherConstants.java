package unnamed;

public final class HasherConstants {
    public static int initMarker;
}
