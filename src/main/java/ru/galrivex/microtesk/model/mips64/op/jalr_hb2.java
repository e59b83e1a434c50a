/*
 * Models the jalr.hb jump-and-link variant. It takes rd and rs like jalr2, prints as "jalr.hb rd,
 * rs", and differs from jalr2 only in its binary image. action runs a fresh jalr2 with the same
 * registers, so the link write, the flags, NEXTPC and ISAMode all follow jalr2 exactly. Info
 * builds the bare operation, and Info_instruction, attached as the "#root" shortcut, builds it
 * inside an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jalr_hb2 extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jalr_hb2", jalr_hb2.class, null);
            addArgument("rd", R.INFO);
            addArgument("rs", R.INFO);

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);

            return new jalr_hb2(rd, rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jalr_hb2", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);

            return new instruction(new jalr_hb2(rd, rs));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R rs;

    /**
     * These two assertions run only when assertions are enabled. They require both registers to be
     * modes that R.INFO accepts.
     */
    public jalr_hb2(R rd, R rs) {
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rs);


        this.rd = rd;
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

        return String.format("jalr.hb %s, %s", rd.syntax(vars),rs.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The five-bit field before 001001 is a literal 1 followed by only the low four bits of
        // vars.hint, taken by bitField(3,0), so it always reads 1xxxx. jalr2 instead emits all
        // five hint bits. %4s pads shorter text with leading spaces.
        return String.format("000000%5s00000%5s1%4s001001", rs.image(vars), rd.image(vars) , vars.hint.access().bitField(3,0).load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The same pe and vars are passed through, so jalr2's use of temp_bit writes into this
        // instruction's temporaries.
        new jalr2(rd, rs).execute(pe, vars);


    }

}
