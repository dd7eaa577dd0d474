// Stand-in for Material's package-private KeylineState.Keyline, the entries the carousel debug copy walks.
package carousel;

public final class CarouselItem {
}
