/*
 * Contract for a session: key and name, pending packet queue, container, header, duration, closed
 * state, and boxes found, added and removed by class.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public
interface Session {


    String getSessionKey();
    String getSessionName();

    <T extends Box> T findBox(Class<T> boxClass);

    public BlockingQueue<Packet> getPendingQueue();
    public Container getContainer();

    void addBox(Box actual);

    BoxHeader getHeader();

    long getDuration();




    void removeBox(Class<? extends Box> aClass);


    boolean isClosed();
}
