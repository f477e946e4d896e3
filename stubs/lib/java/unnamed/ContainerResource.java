// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class ContainerResource {
    public static class ContentsInfo {
    }
}
