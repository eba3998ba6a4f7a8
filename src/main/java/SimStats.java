//************************
//  SimStats is instantiated as a singleton,
//  providing stable information about simulation progress.
//************************
class SimStats {

    SimStats() {
    }

    /**
     * Prints the fields as they stand now; SimRun writes them directly while a run goes on, so a
     * print during a run shows partial totals.
     */
    void printStats() {
        System.out.println(" ");
        System.out.println("<<<<< SIM STATISTICS >>>>>");
        System.out.println("# Tellers            : " + numTellers);
        System.out.println("# minutes simulated  : " + simDuration);
        System.out.println("Tot customers entered: " + totalNumCustomers);
        System.out.println("Tot customers served : " + totalCustomersServed);
        System.out.println("Maximum line size    : " + maxLineSize);
    }
    /**
     * SimRun overwrites numTellers and simDuration at each start, while totalNumCustomers and
     * maxLineSize carry over from earlier runs.
     */
    public int numTellers = 0;
    public int simDuration = 0;
    public int totalNumCustomers = 0;
    public int totalCustomersServed = 0;
    public int maxLineSize = 0;
}
