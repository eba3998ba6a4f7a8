import List.ListHead;

import java.util.Random;

//*********************************
// Customer represents a banking customer
// waiting in line at the bank.
//*********************************
class Customer extends Thread {
    /**
     * Static counter giving each customer a unique Id from 1 in creation order; not synchronised.
     */
    public static int customerCount = 0;
    
    Customer() {
        ++customerCount;
        Id = customerCount;
    }
    
    /**
     * The queue passed here is where run adds the customer; the no-argument constructor leaves it
     * null.
     */
    Customer(ListHead sharedQueue) {
        ++customerCount;
        Id = customerCount;
        this.bankLine = sharedQueue;
    }
    
    Action getmyAction() {return myAction;}
    int getCustomerId() {return Id;}
        
    /**
     * Returns null instead of throwing if cloning fails.
     */
    public Object clone( ) {
        try {
            return super.clone( );
        } catch (Exception e) {
            return null;
        }
    }
    
    public void run() {
        
        //  Setup random number generator
        Random dice = new Random();
        
        //  Wait a random amount of time, then
        //  perform an action and join the line.
        
        //  Absolute value of random integer
        int timeout = Math.abs(dice.nextInt() % 10);
        try {
            Thread.sleep(timeout * 1000);   //  convert to milliseconds
        } catch (Exception e) {
        }

        // Gives 0 to 4, one case per action, so default is never reached.
        int actionVal = Math.abs(dice.nextInt() % 5);
        switch (actionVal) {
            case 0:
                myAction = new OpenAccount();
                break;
            case 1:
                myAction = new CloseAccount();
                break;
            case 2:
                myAction = new RobBank();
                break;
            case 3:
                myAction = new DepositCheck();
                break;
            case 4:
                myAction = new CashCheck();
                break;
            default:
                myAction = new OpenAccount();
                System.out.println("Unknown action.");
                break;
        }   //  switch
        
        //  Add self to linked list
        bankLine.addElement(this);
        System.out.println("Customer #" + Id + " is now waiting on line.");
        
        //  Continue to wait till serviced by Teller
        try {
            Thread.sleep(2000);
        } catch (Exception e) {
        }
        
    }   //  run
    
    Action myAction;
    private int Id;
    ListHead bankLine;
}
