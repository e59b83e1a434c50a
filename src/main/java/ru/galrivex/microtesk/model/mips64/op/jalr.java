/*
 * Models a one-register jump-and-link operation that always uses register 31 as its link
 * destination. Info builds the bare operation from the single argument rs. Info_instruction is
 * registered as the "#root" shortcut and builds the same operation wrapped in an instruction.
 * syntax and image render assembler text and a binary string. action hands all execution to jalr2,
 * so any change to branch or link behaviour belongs there. init only casts its argument, so the
 * init calls in the other methods change nothing.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jalr extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jalr", jalr.class, null);
            addArgument("rs", R.INFO);

            // The shortcut lets a "#root" context turn the same rs argument straight into an
            // instruction-wrapped jalr.
            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rs = getArgument("rs", args);

            return new jalr(rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jalr", instruction.class, null);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rs = getArgument("rs", args);

            return new instruction(new jalr(rs));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rs;

    public jalr(R rs) {
        // This runs only with assertions enabled, and it checks that rs is a mode R.INFO accepts.
        assert R.INFO.isSupported(rs);


        this.rs = rs;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;


    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("jalr %s", rs.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The destination field is written as the constant 11111, matching the register 31 that
        // action passes to jalr2. The field before 001001 is taken from vars.hint. Each %5s pads
        // shorter text with leading spaces, so the widths hold only when each image is five
        // characters long.
        return String.format("000000%5s0000011111%5s001001", rs.image(vars),vars.hint.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // Register 31 is built as an R over a 5-bit CARD immediate, and jalr2 receives it as rd
        // with rs unchanged. jalr2 computes the link value, the flags and the next PC, using the
        // same pe and vars.
        new jalr2( 
            new R( new Immediate(Data.valueOf(Type.CARD(5), 31))),
            rs).execute(pe, vars);


    }

}
