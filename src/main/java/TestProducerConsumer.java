import java.util.Stack;

//  Usage: java TestProducerConsumer
//  Two producers and two consumers share one store.  The
//  consumers want more than the producers make, so at the
//  end a consumer finds the store empty.
public class TestProducerConsumer {

    public static void main(String[] args) {
        // This one Stack is the store that all four threads share.
        Stack store = new Stack();

        new Producer(100, 5, store).start();
        new Producer(150, 5, store).start();
        //  Give the producers a head start to fill the store.
        try {
            Thread.sleep(300);
        } catch (Exception e) {
        }
        // The consumers start only after the head start, so some products are already stored when
        // they first ask.
        new Consumer(200, 8, store).start();
        new Consumer(250, 8, store).start();
    }
}
