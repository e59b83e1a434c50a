/*
 * Computes simm minus ra as ~ra + simm + 1 in a 33-bit temporary. rd receives the low 32 bits and
 * XER.CA receives bit 32. It has no OE or Rc flag, so it writes neither XER.OV, XER.SO nor CR0.
 * init stores the OPCD value that image prints, and syntax, image and action each call init first.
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
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfic
        extends IsaPrimitive {

    /**
     * rd and ra are declared as registers and simm as a SHORT immediate. create casts each of them
     * by the same name, and also registers a "#root" shortcut that wraps a new subfic in an
     * instruction.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "subfic", subfic.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            Immediate simm = (Immediate) getArgument("simm", args);
            return new subfic(rd, ra, simm);
        }
    }
    private static final class Info_instruction
            extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "subfic", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            Immediate simm = (Immediate) getArgument("simm", args);
            return new instruction(new subfic(rd, ra, simm));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd; 
    public final R ra; 
    public final Immediate simm; 

    public subfic(R rd, R ra, Immediate simm) {
        this.rd = rd;
        this.ra = ra;
        this.simm = simm;
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("simm", simm);
    }

    public void init(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 8));
    }

    public String syntax(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // simm is printed as a decimal via bigIntegerValue, after the two register texts.
        return String.format("subfic %s, %s, %d", rd.text(vars__), ra.text(vars__), simm.access().load().bigIntegerValue());
    }
    @Override
    public String image(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // Field widths 6+5+5+16 add up to 32, with simm in the last 16-character field.
        return String.format("%6s%5s%5s%16s", vars__.OPCD.access().load().toString(), rd.image(vars__), ra.image(vars__), simm.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // int i = ~ RA'GPR + (SE.(SIMM))  + 1; 
        //  RD'GPR := i[31..0] 
        vars__.temp33.access().store(((Data.zeroExtend(Type.CARD(33), ra.access(pe__, vars__).load().not())).add(Data.zeroExtend(Type.CARD(33), ((Data.signExtend(TypeDefs.WORD, Data.cast(TypeDefs.HWORD, simm.access().load()))))))).add(Data.valueOf(Type.CARD(33), 1)));
        // simm is cast to HWORD and sign-extended to WORD, so simm = -1 becomes 0xFFFFFFFF before
        // the 33-bit extension. For example, ra = 3 and simm = 5 give 0xFFFFFFFC + 5 + 1 =
        // 0x100000002, so rd = 2 and CA = 1. With ra = 5 and simm = 3 the sum is 0x0FFFFFFFE, so
        // rd = 0xFFFFFFFE (-2) and CA = 0.
        rd.access(pe__, vars__).bitField(31, 0).store(vars__.temp33.access().bitField(31, 0).load());
        // XER'CA := i[32] 
        pe__.XER_CA.access().store(vars__.temp33.access().bitField(32, 32).load());
    }

    public void decode(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
    }
}
