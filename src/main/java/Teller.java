import List.ListHead;

//***************************
//  A Teller serves the customers waiting
//  on the shared bank line until the
//  simulation run ends.
//***************************
class Teller extends Thread {
    /**
     * Static counter giving each teller a unique Id from 1 in creation order.
     */
    static int tellerCount = 0;

    Teller(ListHead sharedQueue, SimRun sr, SimStats sStats) {
        ++tellerCount;
        Id = tellerCount;
        bankLine = sharedQueue;
        theRun = sr;
        this.sStats = sStats;
    }

    public void run() {
        // The flag is read only here. After quitting_time is set, a teller still finishes its
        // current sleep, which can last one whole service time.
        while (!theRun.quitting_time) {
            // removeFirst() gives null when the line is empty, so the teller idles instead of
            // blocking.
            Customer c = (Customer) bankLine.removeFirst();
            //  Nobody on line, so wait a simulated minute - one second.
            int minutes = 1;
            if (c != null) {
                System.out.print("Teller #" + Id + " serves customer #" + c.getCustomerId()
                        + " who wants to ");
                //  The action's cost is the simulated minutes the service lasts.
                minutes = c.getmyAction().execute();
            }
            try {
                // One simulated minute is one real second; an action costing 3 sleeps 3000 ms.
                Thread.sleep(minutes * 1000);
            } catch (Exception e) {
            }
            // A customer counts as served only after the whole service time has passed.
            if (c != null) {
                ++sStats.totalCustomersServed;
                System.out.println("Teller #" + Id + " is done with customer #"
                        + c.getCustomerId() + ".");
            }
        }   //  while
    }   //  run

    private int Id;
    ListHead bankLine;
    SimRun theRun;
    SimStats sStats;
}
