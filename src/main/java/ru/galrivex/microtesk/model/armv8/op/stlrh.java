/*
 * Models stlrh: a REG_32 value register rt stored through a 64-bit base register rn, printed as
 * text, encoded as 32 characters and executed through AR_GENERAL_32. Info produces the bare op,
 * and its #root shortcut Info_instruction produces it wrapped in an instruction; both take rt and
 * rn from the argument map by name. init is called at the start of syntax, image and action but
 * leaves TempVars unchanged, so the outputs come only from the registers and the fixed constants.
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

public final class stlrh extends IsaPrimitive
{
    /*
     * stlrh op
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "stlrh", stlrh.class, null);

            // rt must be a REG_32 and rn a REG, matching the casts in both create methods.
            this.addArgument("rt", REG_32.INFO);
            this.addArgument("rn", REG.INFO);

            this.addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rt = (REG_32) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            return new stlrh(rt, rn);
        }
    }

    /*
     * stlrh wrapped into an instruction
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "stlrh", instruction.class, null);

            this.addArgument("rt", REG_32.INFO);
            this.addArgument("rn", REG.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG_32 rt = (REG_32) this.getArgument("rt", args);
            final REG rn = (REG) this.getArgument("rn", args);

            // The wrapped form carries a new stlrh with the same two registers.
            return new instruction(new stlrh(rt, rn));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG_32 rt;
    public final REG rn;

    public stlrh(REG_32 rt, REG rn)
    {
        super();

        super.modifier = Primitive.Modifier.NORMAL;

        this.rt = rt;
        this.rn = rn;

        // Argument names match those in Info and Info_instruction.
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

        // An rn whose index loads as 31 is printed as sp rather than by rn.text. Every other index
        // uses its own text, and the offset is fixed at #0.
        return String.format("stlrh %s, [%s, #0]", rt.text(vars),
                                                  rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars));
    }

    @Override
    public String image(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The prefix begins with 01, against 11 for stlr, 10 for stlr_32 and 00 for stlrb. Each
        // %5s pads rn and rt to five characters, so the result is 22+5+5 = 32 characters.
        return String.format("0100100010011111111111%5s%5s", rn.image(vars),
                                                              rt.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempvars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The fourth immediate is 0x10 (16), between stlrb's 0x8 and stlr_32's 0x20. The other
        // immediates and the AR_GENERAL_32 target match those ops.
        new AR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 0x1)),
                          rt, rn,
                          new Immediate(Data.valueOf(TypeDefs.BYTE, 0x10)),
                          new Immediate(Data.valueOf(TypeDefs.AccType, 0x6))).execute(pe, vars);
    }

    /**
     * Empty, as in the other store ops; calling it changes no state.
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
