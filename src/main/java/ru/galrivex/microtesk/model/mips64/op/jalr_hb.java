/*
 * Models a one-operand jump-and-link that binds rs through an Info descriptor, prints as jalr.hb,
 * builds its 32-character image from rs and the low hint bits, and executes by handing off to
 * jalr_hb2, which in turn runs jalr2. The #root shortcut lets the same operation be built already
 * wrapped in instruction. init does nothing here, but syntax, image and action each call it first.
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

/**
 * Hazard-barrier form of one-operand jalr. It runs as jalr_hb2 with rd fixed to register 31.
 */
public final class jalr_hb extends IsaPrimitive {
    /**
     * Declares rs as the only argument, and create reads it back under that same name, so the two
     * strings must match.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jalr_hb", jalr_hb.class, null);
            addArgument("rs", R.INFO);

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rs = getArgument("rs", args);

            return new jalr_hb(rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jalr_hb", instruction.class, null);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rs = getArgument("rs", args);

            return new instruction(new jalr_hb(rs));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rs;

    public jalr_hb(R rs) {
        // This check runs only when Java assertions are enabled. Without them, any R is stored as
        // given.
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

        return String.format("jalr.hb %s", rs.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        // The hint is read from the shared TempVars rather than from an argument, so the image
        // reflects whatever hint holds at call time.
        init(vars);

        // Only hint bits 3..0 are encoded, and the fixed 1 before them takes the fifth position:
        // 6+5+5+5+1+4+6 = 32 characters.
        return String.format("000000%5s00000111111%4s001001", rs.image(vars),vars.hint.access().bitField(3,0).load().toString());
    }

    /**
     * Through jalr2, the link value CIA + 8 is written to register 31 before rs is read. So if rs
     * is register 31, the jump goes to that new link, e.g. CIA 0x1000 jumps to 0x1008.
     */
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // Register 31 matches the 11111 that image places in the rd position.
        new jalr_hb2( 
            new R( new Immediate(Data.valueOf(Type.CARD(5), 31))),
            rs).execute(pe, vars);


    }

}
