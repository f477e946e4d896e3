// A stand-in for an MP4 box writer internal type that can't be had here.
package unnamed;

public class ParseContext {
}
