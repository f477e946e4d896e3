// A stand-in for an MP4 box writer internal type that can't be had here.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BoxElement {
    ContainerBox getParent();

    void setParent(ContainerBox parent);

    long getSize();

    void parse(DataSource dataSource, ByteBuffer header, long contentSize, ParseContext parseContext) throws IOException;

    String getType();
}
