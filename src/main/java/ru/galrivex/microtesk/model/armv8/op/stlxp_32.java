/*
 * Models the stlxp form whose data operands rt1 and rt2 are REG_32 rather than REG, with rs as
 * REG_32 and the base rn as REG. It prints the same mnemonic and operand text as stlxp. Its bit
 * string differs from stlxp's in the second fixed character, and it executes through XR_GENERAL_32
 * instead of XR_GENERAL_64. As in every primitive here, syntax, image and action each call init
 * before working and require a TempVars.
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

public final class stlxp_32 extends IsaPrimitive {
    /**
     * Descriptor keyed "stlxp_32". The argument names and mode types declared here must match what
     * create reads and what the constructor registers, since create fetches each operand by name
     * and casts it to that type.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "stlxp_32", stlxp_32.class, null);
            addArgument("rs", REG_32.INFO);
            addArgument("rt1", REG_32.INFO);
            addArgument("rt2", REG_32.INFO);
            addArgument("rn", REG.INFO);
            // The "#root" shortcut points to Info_instruction, whose create wraps a new stlxp_32
            // in an instruction. Both descriptors declare the same four operands.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            REG_32 rs = (REG_32)getArgument("rs", args);
            REG_32 rt1 = (REG_32)getArgument("rt1", args);
            REG_32 rt2 = (REG_32)getArgument("rt2", args);
            REG rn = (REG)getArgument("rn", args);
            return new stlxp_32(rs, rt1, rt2, rn);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "stlxp_32", instruction.class, null);
            addArgument("rs", REG_32.INFO);
            addArgument("rt1", REG_32.INFO);
            addArgument("rt2", REG_32.INFO);
            addArgument("rn", REG.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            REG_32 rs = (REG_32)getArgument("rs", args);
            REG_32 rt1 = (REG_32)getArgument("rt1", args);
            REG_32 rt2 = (REG_32)getArgument("rt2", args);
            REG rn = (REG)getArgument("rn", args);
            return new instruction(new stlxp_32(rs, rt1, rt2, rn));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final REG_32 rs;
    public final REG_32 rt1;
    public final REG_32 rt2;
    public final REG rn;

    /**
     * Keeps each operand both as a public field and as a named argument registered with
     * addArgument, under the same name Info uses.
     */
    public stlxp_32(REG_32 rs, REG_32 rt1, REG_32 rt2, REG rn) {
        this.modifier = Primitive.Modifier.NORMAL;
        this.rs = rs;
        this.rt1 = rt1;
        this.rt2 = rt2;
        this.rn = rn;
        addArgument("rs", rs);
        addArgument("rt1", rt1);
        addArgument("rt2", rt2);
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
        return String.format("stlxp %s, %s, %s, [%s, #%d]",
            rs.text(tv), rt1.text(tv), rt2.text(tv), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(tv), 0);
    }

    @Override
    public String image(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
        init(tv);
        // Same field layout as stlxp's image (rs, a 1, rt2, rn, rt1), but with a 0 as the second
        // fixed character, giving the prefix 10001000001.
        return String.format("10001000001%5s1%5s%5s%5s",
            rs.image(tv), rt2.image(tv), rn.image(tv), rt1.image(tv));
    }

    public void action(ProcessingElement pe, TemporaryVariables temp) {
        final PE peCasted = (PE)pe;
        final TempVars tv = (TempVars)temp;
        init(tv);
        // Arguments mirror stlxp with each BYTE size halved: BYTE 64 and BYTE 32 replace 128 and
        // 64. BYTE 1, AccType 6 and BIT 1 stay the same.
        new XR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, (int)1)),
            rs, rt1, rt2, rn,
            new Immediate(Data.valueOf(TypeDefs.BYTE, (int)64)), new Immediate(Data.valueOf(TypeDefs.AccType, (int)6)),
            new Immediate(Data.valueOf(TypeDefs.BIT, (int)1)),
            new Immediate(Data.valueOf(TypeDefs.BYTE, (int)32))).execute(peCasted, tv);
    }
    
    public void decode(TemporaryVariables temp) {
        final PE pe = null;
        final TempVars tv = (TempVars)temp;
    }
}
