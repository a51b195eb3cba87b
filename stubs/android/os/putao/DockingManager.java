package android.os.putao;

/**
 * Stand-in for the robot's docking service, which only the robot's system image has. Nothing
 * registers it, so getSystemService("docking_service") gives null and motors stay off; these
 * calls do nothing and report an undocked robot with idle motors.
 */
public class DockingManager {

    public int getDockState() {
        return 0;
    }

    public int[] getMotorAngle() {
        return new int[3];
    }

    public int[] getMotorStatus() {
        return new int[3];
    }

    public void setAllMotor(int[] first, int[] second, int[] third) {
    }
}
