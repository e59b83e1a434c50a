/*
 * Models the stlxrb operation with REG_32 operands rs and rt and a REG base rn. Its structure
 * matches stlxr_32: Info and the Info_instruction shortcut build it from named arguments, and
 * syntax prints "stlxrb rs, rt, [base, #0]". image builds a bit string, and action runs
 * XR_GENERAL_32 with a filler register. It differs from stlxr_32 in the descriptor name, the
 * mnemonic, the image prefix and the BYTE sizes passed to the executor.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class stlxrb_32 extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "stlxrb_32", stlxrb_32.class, null);
            addArgument("rs", REG_32.INFO);
            addArgument("rt", REG_32.INFO);
            addArgument("rn", REG.INFO);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        /**
         * Fetches each operand by the name Info declares and casts it; an entry of another mode
         * type fails with ClassCastException. The result is the primitive itself, not an
         * instruction.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            REG_32 rs = (REG_32)getArgument("rs", args);
            REG_32 rt = (REG_32)getArgument("rt", args);
            REG rn = (REG)getArgument("rn", args);
            return new stlxrb_32(rs, rt, rn);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "stlxrb_32", instruction.class, null);
            addArgument("rs", REG_32.INFO);
            addArgument("rt", REG_32.INFO);
            addArgument("rn", REG.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            REG_32 rs = (REG_32)getArgument("rs", args);
            REG_32 rt = (REG_32)getArgument("rt", args);
            REG rn = (REG)getArgument("rn", args);
            return new instruction(new stlxrb_32(rs, rt, rn));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final REG_32 rs;
    public final REG_32 rt;
    public final REG rn;

    /**
     * Operands are stored in fields and registered under the same names, in the order rs, rt, rn.
     */
    public stlxrb_32(REG_32 rs, REG_32 rt, REG rn) {
        this.modifier = Primitive.Modifier.NORMAL;
        this.rs = rs;
        this.rt = rt;
        this.rn = rn;
        addArgument("rs", rs);
        addArgument("rt", rt);
        addArgument("rn", rn);
    }

    @Override
    public void init(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
    }

    public String syntax(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
        init(tv);
        // As in the other primitives here, base 31 prints as "sp" and the offset is a literal 0,
        // e.g. "[sp, #0]".
        return String.format("stlxrb %s, %s, [%s, #%d]",
            rs.text(tv), rt.text(tv), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(tv), 0);
    }

    @Override
    public String image(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
        init(tv);
        // The prefix 00001000000 differs from stlxr_32's 10001000000 in the first character. The
        // remaining fields are rs, six 1s, rn and rt.
        return String.format("00001000000%5s111111%5s%5s",
            rs.image(tv), rn.image(tv), rt.image(tv));
    }

    public void action(ProcessingElement pe, TemporaryVariables temp) {
        final PE peCasted = (PE)pe;
        final TempVars tv = (TempVars)temp;
        init(tv);
        // Identical to stlxr_32's call except that both BYTE sizes are 8 instead of 32. The second
        // data slot again gets a new REG_32 on INDEX 31, and BIT is 0.
        new XR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, (int)1)),
            rs, rt, new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX, (int)31))), rn,
            new Immediate(Data.valueOf(TypeDefs.BYTE, (int)8)), new Immediate(Data.valueOf(TypeDefs.AccType, (int)6)),
            new Immediate(Data.valueOf(TypeDefs.BIT, (int)0)),
            new Immediate(Data.valueOf(TypeDefs.BYTE, (int)8))).execute(peCasted, tv);
    }
    
    /**
     * Only casts temp to TempVars; nothing is decoded into the operands.
     */
    public void decode(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
    }
}
