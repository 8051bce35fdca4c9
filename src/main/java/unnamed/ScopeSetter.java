/*
 * The create button's click: hands the team name, team password, display name and admin password
 * to the create callback.
 */
package unnamed;

import kotlin.Unit;

public final class ScopeSetter implements ActionFunction {
    public final ComposableFunction onCreate;
    public final MutableValue teamName, password, name, adminPassword;
    public final byte kind;

    public ScopeSetter(ComposableFunction onCreate, MutableValue teamName, MutableValue password, MutableValue name, MutableValue adminPassword, byte kind) {
        this.onCreate = onCreate;
        this.teamName = teamName;
        this.password = password;
        this.name = name;
        this.adminPassword = adminPassword;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onCreate.render(((String) teamName.getValue()).trim(), password.getValue(), ((String) name.getValue()).trim(), adminPassword.getValue());
        return Unit.INSTANCE;
    }
}
