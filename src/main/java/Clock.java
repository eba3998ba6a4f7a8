//*******************
//  Clock is the simTime timekeeper.
//*******************
class Clock implements Runnable {

    SimRun theRun;

    Clock(SimRun sr) {
        theRun = sr;
    }

    /**
     * Advances simTime by one each real second until quitting_time is set.
     */
    public void run() {

        // One second equals one minute
        while (!theRun.quitting_time) {
            try {
                Thread.sleep(1000);
                theRun.simTime++;
                // Prints every tenth minute, for example at 10, 20, 30.
                if (theRun.simTime % 10 == 0) {
                    System.out.println("CLOCK: " + theRun.simTime);
                }
            } catch (Exception e) {
            }
        }   //  while
    }   //  run()
}
