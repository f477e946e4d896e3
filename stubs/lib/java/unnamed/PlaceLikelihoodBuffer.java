// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class PlaceLikelihoodBuffer {
}
