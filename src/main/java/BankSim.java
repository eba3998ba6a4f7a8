/*
 * Runs the bank simulation from a text menu on standard input. Choice 1 builds a SimData by
 * prompting, and choice 2 starts a SimRun thread with that data and the one shared SimStats.
 * Choice 3 sets the run's stop flag, waits a second and stops the thread, choice 4 prints the
 * stats, and choice 5 or end of input exits. The static reader br is also read by SimData, so both
 * take their answers from one buffered stream.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// Usage java BankSim
public class BankSim {

    public static void main(String[] args) {
        boolean done = false;
        SimData sData = null;
        SimRun theSim = null;
        // One SimStats lasts the whole session, so every run writes into the same object and
        // choice 4 works even before any run.
        SimStats sStats = new SimStats();
        
        while (!done) {

            //  command line interface
            System.out.println(" ");
            System.out.println("<<<<<< Bank Sim >>>>>>");
            System.out.println("   1) Enter Simulation Data.");
            System.out.println("   2) Run Simulation.");
            System.out.println("   3) Stop Simulation.");
            System.out.println("   4) Print Simulation Stats.");
            System.out.println("   5) Exit.");
            System.out.println(" ");
            System.out.print("Enter choice: ");
            System.out.flush();

            //  read choice from command line
            String inString = null;
            try {
                inString = br.readLine();
            }
            catch (IOException e) {
                System.out.println(e.toString());
                System.exit(1);
            }
            //  end of input exits, as choice 5 does
            if (inString == null) inString = "5";
            if (inString.length() > 0) {
                // Non-numeric input is an invalid choice.
                int choice = 0;
                try {
                    // A parse failure leaves choice at 0, which falls to the default branch; for
                    // example, "x" and "9" both print Invalid choice.
                    choice = Integer.parseInt(inString);
                } catch (NumberFormatException e) {
                }
                switch (choice) {
                    case 1:
                        //  create sim data
                        try {
                            sData = new SimData();
                        } catch (Exception e) {
                            System.out.println(e.toString());
                            // A failed entry also drops any earlier data, so choice 2 then refuses
                            // to run until choice 1 succeeds.
                            sData = null;
                        }
                        break;
                    case 2:
                        //  run the sim
                        if (sData != null) {
                            // Each start makes a new SimRun, and theSim keeps only the newest, so
                            // choice 3 acts on that one alone.
                            theSim = new SimRun(sData, sStats);
                            theSim.start();
                            System.out.println("Sim started.");
                        } else {
                            System.out.println("Must enter sim data first.");
                        }
                        break;
                    case 3:
                        //  stop the sim
                        if (theSim != null) {
                            System.out.print("Stopping...");
                            // The flag goes first so the run loop and its clock can end on their
                            // own; the one-second sleep gives them a tick to see it before the
                            // thread is stopped.
                            theSim.quitting_time = true;
                            try {
                                Thread.sleep(1000);
                            } catch (Exception f) {
                            }
                            System.out.println("Done.");
                            theSim.stop();
                            System.out.println("Sim stopped.");
                        } else {
                            System.out.println("Sim must be running to stop.");
                        }
                        break;
                    case 4:
                        //  print state
                        sStats.printStats();
                        break;
                    case 5:
                        //  exit
                        done = true;
                        break;
                    default:
                        System.out.println("Invalid choice");
                        break;
                }   //  switch
            } else {
                System.out.println("Invalid choice.");
            }
        }   //  while
        System.exit(0);
    }
    /**
     * Static so that SimData reads from this same buffered stream and not from a second reader on
     * System.in.
     */
    static BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
}
