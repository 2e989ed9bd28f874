package store;

import app.broadcast.UserController;

/**
 * The retail shop of the app's session: made once by the application with the user controller
 * (whose shop settings it serves) and shared by the retail screens, which set it up on first use.
 */
public class Shop {

    public final UserController userController;

    /** Set once the retail screen has built the shop's client and loaded the shop. */
    public boolean initialized;

    public Shop(UserController userController) {
        this.userController = userController;
    }
}
