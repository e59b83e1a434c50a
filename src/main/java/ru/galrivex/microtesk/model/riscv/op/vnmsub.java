/*
 * Models a four-operand vector op that differs from vnmadd and vmsub only in its mnemonic and the
 * value stored in im_2b. Info and its "#root" shortcut both build the op from named VR arguments,
 * and the shortcut wraps it in an instruction. init writes im_2b, vp and m into the shared
 * TempVars, and syntax, image and action all call it before those fields are read. decode does
 * nothing beyond casting its argument.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vnmsub extends IsaPrimitive {

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {

        Info() {
            super(IsaPrimitiveKind.OP, "vnmsub", vnmsub.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            addArgument("vs3", VR.INFO);

            // Registers the instruction-producing factory under "#root"; its argument declarations
            // must list the same names that its create looks up.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            VR vs3 = (VR)getArgument("vs3", args);
            return new vnmsub(vd, vs1, vs2, vs3);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {

        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vnmsub", instruction.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            addArgument("vs3", VR.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            VR vs3 = (VR)getArgument("vs3", args);
            // The new vnmsub becomes the payload of an instruction, so this path never returns the
            // bare op.
            return new instruction(new vnmsub(vd, vs1, vs2, vs3));
        }
    }

    public final VR vd;
    public final VR vs1;
    public final VR vs2;
    public final VR vs3;

    public vnmsub(final VR vd, final VR vs1, final VR vs2, final VR vs3) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;
        this.vs3 = vs3;

        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
        addArgument("vs3", vs3);
    }

    /**
     * Stores im_2b as the 2-bit CARD value 2 and sets vp and m to 0. Because these fields are
     * shared, image shows these values only because it calls init right before loading them.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        vars__.im_2b.access().store(Data.valueOf(Type.CARD(2), 2)); 
        vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 0)); 
        vars__.m.access().store(Data.valueOf(Type.CARD(2), 0)); 
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // The mnemonic is followed by vd, vs1, vs2 and vs3 in that order, while image places vs3
        // first. init is called here even though the text reads none of the temporaries.
        return String.format("vnmsub %s, %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__), vs3.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // Each %Ns pads its part on the left with spaces to at least N characters and never
        // truncates. The 5+2+5+5+1+2+5+7 widths therefore give a string of at least 32 characters,
        // ending with the 7-bit constant 103.
        return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", vs3.image(vars__), vars__.im_2b.access().load().toString(), vs2.image(vars__), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe__ = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
    }
}
