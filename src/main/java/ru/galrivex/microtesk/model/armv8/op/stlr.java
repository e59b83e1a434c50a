/*
 * Models stlr with a 64-bit source register rt and a base register rn, giving its assembly text, a
 * 32-character encoding and its effect through AR_GENERAL_64. Info creates the bare op, and
 * through the #root shortcut Info_instruction creates it wrapped in an instruction; both read rt
 * and rn by name. init is empty but is still called at the start of syntax, image and action,
 * keeping the same call order as ops whose init sets shared TempVars.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class stlr extends IsaPrimitive
{
    /*
     * stlr op
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "stlr", stlr.class, null);

            // rt and rn both take the 64-bit REG mode here, whereas stlr_32, stlrb and stlrh take
            // REG_32 for rt.
            this.addArgument("rt", REG.INFO);
            this.addArgument("rn", REG.INFO);

            this.addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rt = (REG) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            return new stlr(rt, rn);
        }
    }

    /*
     * stlr wrapped into an instruction
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "stlr", instruction.class, null);

            this.addArgument("rt", REG.INFO);
            this.addArgument("rn", REG.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rt = (REG) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            // Same arguments as the bare form; only the instruction wrapper is added.
            return new instruction(new stlr(rt, rn));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG rt;
    public final REG rn;

    public stlr(REG rt, REG rn)
    {
        super();

        super.modifier = Primitive.Modifier.NORMAL;

        this.rt = rt;
        this.rn = rn;

        this.addArgument("rt", rt);
        this.addArgument("rn", rn);
    }

    @Override
    public void init(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section init */
        {
        }
    }

    public String syntax(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // An rn index of 31 prints as sp instead of the register's own text, and any other index
        // uses rn.text. The offset is always written as #0, so index 31 gives stlr <rt text>, [sp,
        // #0].
        return String.format("stlr %s, [%s, #0]", rt.text(vars),
                                                  rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars));
    }

    @Override
    public String image(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The 22 fixed bits are followed by rn and then rt, each padded to five characters by %5s,
        // giving 22+5+5 = 32. The fixed prefix differs from those of stlr_32, stlrh and stlrb only
        // in its first two characters, which are 11 here.
        return String.format("1100100010011111111111%5s%5s", rn.image(vars),
                                                              rt.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempvars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The store goes to AR_GENERAL_64 with rt as the value register and rn as the base. The
        // first and last immediates are the same in all four store ops here, while the fourth,
        // 0x40 (64), becomes 0x20, 0x10 and 0x8 in stlr_32, stlrh and stlrb.
        new AR_GENERAL_64(new Immediate(Data.valueOf(TypeDefs.BYTE, 0x1)),
                          rt, rn,
                          new Immediate(Data.valueOf(TypeDefs.BYTE, 0x40)),
                          new Immediate(Data.valueOf(TypeDefs.AccType, 0x6))).execute(pe, vars);
    }

    /**
     * Nothing is decoded; rt and rn are final and set only by the constructor.
     */
    public void decode(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section decode */
        {
        }
    }
}
