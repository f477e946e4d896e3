/*
 * Base for write-only boxes. It keeps a type string fixed at construction and a parent container
 * that can be set, while getSize and parse both throw a RuntimeException, so a subclass that needs
 * either one must override it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class AbstractBox implements BoxElement {
    private final String type;
    private ContainerBox parent;

    @Override
    public ContainerBox getParent() {
        return parent;
    }

    @Override
    public void setParent(ContainerBox containerBox) {
        this.parent = containerBox;
    }

    @Override
    public long getSize() {
        throw new RuntimeException("It's a´write only box");
    }

    @Override
    public void parse(DataSource dataSource, ByteBuffer header, long contentSize, ParseContext parseContext) throws IOException {
        throw new RuntimeException("It's a´write only box");
    }

    public AbstractBox(String type) {

        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }
}
