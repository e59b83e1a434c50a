/*
 * Defines an operand mode for the FPR register file, selected by a 5-bit unsigned index and typed
 * XWORD. access returns the FPR entry at that index. image prints the raw index. syntax converts
 * the index into a register name by building one of three helper modes with an index relative to
 * that mode's range and taking that helper's text.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FR extends IsaPrimitive {
    public static final String NAME = "FR";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FR.NAME, FR.class, TypeDefs.XWORD);
            // CARD(5) limits i to 0 through 31, the span covered by the ranges in syntax.
            addArgument("i", Type.CARD(5));
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final Immediate i = (Immediate) this.getArgument("i", args);

            return new FR(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

    /**
     * Stores the immediate and also registers it as argument "i", so the primitive's argument list
     * matches Info.
     */
    public FR(final Immediate i) {
        this.i = i;

        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // The ranges are tried in order and each maps to a helper with a rebased index. 0-7 goes
        // to FPTemporariesCaller unchanged. 8-9 goes to FPSavedCallee minus 8, giving 0-1. 10-17
        // goes to FPArgumentsCaller minus 10, giving 0-7. 18-27 goes to FPSavedCallee minus 16,
        // giving 2-11. 28-31 goes to FPTemporariesCaller minus 20, giving 8-11. For example, i =
        // 20 falls in 18-27 and yields FPSavedCallee(4). i = 12 yields FPArgumentsCaller(2).
        // Coercing to 4 bits, or 3 for the argument mode, holds every rebased value. "error" is
        // returned only when no range matches.
        return String.format("%s"
            , ((i.access().load().compareTo(Data.valueOf(Type.CARD(5), 0)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 7)) <= 0)                        ? new FPTemporariesCaller(new Immediate(Data.coerce(Type.CARD(4), i.access().load()))).text(vars)
                : (i.access().load().compareTo(Data.valueOf(Type.CARD(5), 8)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 9)) <= 0)                        ? new FPSavedCallee(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 8))))).text(vars)
                : (i.access().load().compareTo(Data.valueOf(Type.CARD(5), 10)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 17)) <= 0)                      ? new FPArgumentsCaller(new Immediate(Data.coerce(Type.CARD(3), i.access().load().subtract(Data.valueOf(Type.CARD(5), 10))))).text(vars)
                : (i.access().load().compareTo(Data.valueOf(Type.CARD(5), 18)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 27)) <= 0)                      ? new FPSavedCallee(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 16))))).text(vars)
                : (i.access().load().compareTo(Data.valueOf(Type.CARD(5), 28)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 31)) <= 0)                      ? new FPTemporariesCaller(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 20))))).text(vars)
                : "error")
        );
    }

    @Override
    public String image(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // Pads the index on the left to five characters.
        return String.format("%5s", i.access().load().toString());
    }

    @Override
    public Location access(final ProcessingElement procElem, final TemporaryVariables attrs) {
        PE pe = (PE) procElem;
        TempVars tv = (TempVars) attrs;

        // The FPR entry is chosen by the loaded Data value of i itself.
        return annotate(pe.FPR.access(i.access().load()), attrs);
    }
}
