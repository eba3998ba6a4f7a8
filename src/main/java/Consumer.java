import java.util.Stack;

//***************************
//  A Consumer thread periodically pops
//  a product from the store.
//***************************
class Consumer extends Thread {

	/**
	 * Numbers each consumer from a shared static counter as it is created.
	 */
	Consumer(int rest, int qty, Stack storage) {
		delay = rest;
		count = qty;
		theStorage = storage;
		++ConsumerCount;
		myNumber = ConsumerCount;
	}

	public void run() {
		int remaining = count;
		while (remaining > 0) {
			System.out.println("Store holds " + theStorage.size()
					+ " products.");
			// An empty store ends this consumer at once instead of waiting for producers. The check
			// and the pop hold the store's lock, so no other consumer empties it in between.
			synchronized (theStorage) {
				if (theStorage.size() > 0) {
					theStorage.pop();
					System.out.println("Consumer: " + myNumber
							+ " consumed a product.");
				} else {
					System.out.println("Consumer: " + myNumber
							+ " could NOT get any product!");
					return;
				}
			}
			--remaining;
			try {
				// delay is in milliseconds.
				Thread.sleep(delay);
			} catch (Exception e) {
			}
		}
	}
	int myNumber;
	int delay;
	int count;
	Stack theStorage;
	static int ConsumerCount;
}
