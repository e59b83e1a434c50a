/*
 * Implements the record form of the half-word sign extension by delegation. syntax, image and
 * action each run init first, which stores 1 into the shared Rc temporary. They then build a fresh
 * extsh_general from that Rc, wrapped as an Immediate, plus the same ra and rs, and hand the call
 * to it. The nested Info classes rebuild the op from a name-keyed argument map, either bare or
 * wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class extsh_d extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "extsh_d", extsh_d.class, null);
            // The strings ra and rs registered here are the keys create looks up and the
            // constructor records, so all three places must use the same spelling.
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            // Info_instruction is registered as the shortcut under #root, and its create returns
            // the same op already wrapped in an instruction.
            addShortcut(new extsh_d.Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
            R ra = (R) getArgument("ra", _args);
            R rs = (R) getArgument("rs", _args);
            return new extsh_d(ra, rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            // Declares instruction.class as its result type because its create returns the
            // wrapper, not extsh_d itself.
            super(IsaPrimitiveKind.OP, "extsh_d", instruction.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
            R ra = (R) getArgument("ra", _args);
            R rs = (R) getArgument("rs", _args);
            return new instruction(new extsh_d(ra, rs));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO;
    public final R ra;
    public final R rs;

    public extsh_d(R ra, R rs) {
        this.ra = ra;
        this.rs = rs;
        this.addArgument("ra", ra);
        this.addArgument("rs", rs);
    }

    public void init(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        // extsh_general reads this value through the Immediate built from temp_vars.Rc, so the
        // store has to come before that object is used; that is why syntax, image and action call
        // init first.
        temp_vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // Only the dotted mnemonic is fixed here; the operand text comes from the delegate.
        return String.format("extsh. %s", (new extsh_general(new Immediate(temp_vars.Rc.access()), this.ra, this.rs)).text(temp_vars));
    }

    public String image(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // Adds no bits of its own: the result is the delegate's image, whose Rc_op reads the 1
        // stored by init.
        return String.format("%s", (new extsh_general(new Immediate(temp_vars.Rc.access()), this.ra, this.rs)).image(temp_vars));
    }

    public void action(ProcessingElement _pe, TemporaryVariables _temp_vars) {
        PE pe = (PE) _pe;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        (new extsh_general(new Immediate(temp_vars.Rc.access()), this.ra, this.rs)).execute(pe, temp_vars);
    }

    public void decode(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
    }

    static {
        INFO = new extsh_d.Info();
    }
}
