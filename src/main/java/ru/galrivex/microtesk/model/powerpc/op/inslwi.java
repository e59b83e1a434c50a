/*
 * Implements a register insert op that does no work of its own. action turns the Immediates n and
 * k into three Immediates, 0 - k, k and k + n - 1, and executes an rlwimi built from them and the
 * same ra and rs. init stores Rc = 0 and OPCD = 42 into shared temporaries that image reads, so
 * syntax, image and action call it first. Info builds the bare op from a name-keyed argument map
 * and registers Info_instruction, which builds the same op wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class inslwi extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "inslwi", inslwi.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            // n and k share the SHIFT type with the constants 0 and 1 they are combined with in
            // image and action.
            addArgument("n", TypeDefs.SHIFT);
            addArgument("k", TypeDefs.SHIFT);
            addShortcut(new inslwi.Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
            R ra = (R) getArgument("ra", _args);
            R rs = (R) getArgument("rs", _args);
            // These keys must match the names registered in the Info constructor above and in the
            // op's own constructor.
            Immediate n = (Immediate) getArgument("n", _args);
            Immediate k = (Immediate) getArgument("k", _args);
            return new inslwi(ra, rs, n, k);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "inslwi", instruction.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("n", TypeDefs.SHIFT);
            addArgument("k", TypeDefs.SHIFT);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
            R ra = (R) getArgument("ra", _args);
            R rs = (R) getArgument("rs", _args);
            Immediate n = (Immediate) getArgument("n", _args);
            Immediate k = (Immediate) getArgument("k", _args);
            return new instruction(new inslwi(ra, rs, n, k));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO;
    public final R ra;
    public final R rs;
    public final Immediate n;
    public final Immediate k;

    public inslwi(R ra, R rs, Immediate n, Immediate k) {
        this.ra = ra;
        this.rs = rs;
        this.n = n;
        this.k = k;
        this.addArgument("ra", ra);
        this.addArgument("rs", rs);
        this.addArgument("n", n);
        this.addArgument("k", k);
    }

    public void init(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        // Apart from the mnemonic and the delegate class, this stored value is where inslwi and
        // inslwi_d differ: inslwi_d stores 1 here.
        temp_vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        temp_vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 42));
    }

    public String syntax(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // n and k print as plain decimal through bigIntegerValue, n first.
        return String.format("inslwi %s, %s, %d, %d", this.ra.text(temp_vars), this.rs.text(temp_vars), this.n.access().load().bigIntegerValue(), this.k.access().load().bigIntegerValue());
    }

    public String image(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // The minimum widths 1+5+5+5+5+5+6 add up to 32, printed from Rc to OPCD: Rc, end k + n -
        // 1, k, shift 0 - k, ra, rs, OPCD. The end and shift expressions repeat those passed to
        // rlwimi in action and must change with them. For n = 8, k = 4 this gives end 11 and shift
        // 0 - 4 in SHIFT arithmetic.
        return String.format("%1s%5s%5s%5s%5s%5s%6s", temp_vars.Rc.access().load().toString(), this.k.access().load().add(this.n.access().load()).subtract(Data.valueOf(TypeDefs.SHIFT, 1)).toString(), this.k.access().load().toString(), Data.valueOf(TypeDefs.SHIFT, 0).subtract(this.k.access().load()).toString(), this.ra.image(temp_vars), this.rs.image(temp_vars), temp_vars.OPCD.access().load().toString());
    }

    public void action(ProcessingElement _pe, TemporaryVariables _temp_vars) {
        PE pe = (PE) _pe;
        TempVars temp_vars = (TempVars) _temp_vars;
        // The rlwimi built next receives shift 0 - k, then k, then end k + n - 1. For example n =
        // 8, k = 4 gives 0 - 4, 4, 11, while n = 0 makes the end k - 1, one below k.
        this.init(temp_vars);
        (new rlwimi(this.ra, this.rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(this.k.access().load())), this.k, new Immediate(this.k.access().load().add(this.n.access().load()).subtract(Data.valueOf(TypeDefs.SHIFT, 1))))).execute(pe, temp_vars);
    }

    public void decode(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
    }

    static {
        INFO = new inslwi.Info();
    }
}
