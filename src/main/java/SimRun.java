import List.ListHead;

import java.util.Random;

//***************************
//  SimRun drives the simulation.
//  The key to the simulation is the constant
//  introduction of new customers.  This is done
//  with a pdf that emulates real-world customer patterns.
//  There is a thread that produces customers according to
//  their probability of walking in the door.  This
//  probability changes depending on the time of day.
//  We use an inverted parabola to model the popularity curve.
//***************************
class SimRun extends Thread {

    SimRun(SimData sData, SimStats sStats) {
        this.sData = sData;
        this.sStats = sStats;
        
        //  Wait queue of customers
        bankLine = new ListHead(false);
    }

    //  simulated time and stop flag shared with the clock
    public long simTime = 0;
    public boolean quitting_time = false;
    Thread clockThread;

    //  Pseudo-random generator.  A SimRun has its own
    //  since only one thread uses it.
    public Random dice = new Random();

    //  Percent chance of a customer walking in at the given
    //  simulated minute; the parabola peaks at minute 240.
    static int customerProbability(long simTime) {
        // At minute 240 this gives 240*294/720 = 98 percent; it falls to 0 near minute 0 and 480.
        return (int) -((simTime - 240) * (simTime - 240) - 240 * 294) / 720;
    }
    
    public void run() {
        
        int simDuration = sData.getsecondsToRun();
        
        //  create the tellers with access to the shared queue
        int numTellers = sData.getnumTellers();
                
        //  record the run parameters in the statistics
        sStats.numTellers = numTellers;
        sStats.simDuration = simDuration;

        //  activate the teller agents        
        for (int i=0;i<numTellers;++i) {
            // Every teller shares the one queue and the run's stop flag.
            Thread t=new Teller(bankLine,this,sStats);
            t.start();
        }
        
        //  Now create the clock
        Clock c = new Clock(this);

        //  run the clock in its own thread
        clockThread = new Thread(c);
        // Raised priority helps the clock keep time over the customer threads.
        clockThread.setPriority(6);
        clockThread.start();

        //  loop until simulation ends
        try {
            // Lets the clock start ticking before the first dice roll.
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        while (!quitting_time) {
            //  Each simulated minute,
            //  roll the dice and see if a new customer enters.
            int custProb = customerProbability(simTime);
            // The remainder lies in 0..99, so a custProb of 98 admits nearly every minute and
            // below 0 none.
            if (Math.abs(dice.nextInt() % 100) <= custProb) {
                System.out.println("A customer just walked in...");
                ++sStats.totalNumCustomers;
                Thread c1 = new Customer(bankLine);
                c1.start();
            }
            // Sampled once per simulated minute, so shorter peaks between samples are missed.
            if (bankLine.size() > sStats.maxLineSize) {
                sStats.maxLineSize = bankLine.size();
            }
            
            //  Now we wait a simulated minute - actually
            //  one second.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Ends the run when the clock reaches the requested minutes, which also stops the
            // clock.
            if (simTime >= simDuration) {
                quitting_time = true;
            }
        }   //  while not quitting
        System.out.println("Simulation complete.");
    }
    
    //  physical resources in the simulation
    SimData sData;
    SimStats sStats;
    ListHead bankLine;

}   //  class
