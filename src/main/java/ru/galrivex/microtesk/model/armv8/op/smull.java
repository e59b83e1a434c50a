/*
 * Models the smull operation of the ARMv8 model: a 64-bit destination register rd and two 32-bit
 * source registers rn and rm, which it prints as assembly text, encodes as a bit string and
 * executes by handing the work to smaddl. The nested Info builds a bare smull from named
 * arguments. Its registered shortcut, Info_instruction, builds the same operation wrapped in an
 * instruction. Each of syntax, image and action calls init first, because init stores U, o0 and
 * ra_index into the shared TempVars that image and action then read.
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

public final class smull extends IsaPrimitive
{
    /*
     * smull op
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // Registered as an OP named smull. The argument names added below are the keys that
            // create reads back from the map.
            super(IsaPrimitiveKind.OP, "smull", smull.class, null);

            this.addArgument("rd", REG.INFO);
            this.addArgument("rn", REG_32.INFO);
            this.addArgument("rm", REG_32.INFO);

            // The #root shortcut lets a builder produce the instruction-wrapped form directly from
            // the same rd, rn and rm arguments.
            this.addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // An argument of the wrong mode type fails this cast with ClassCastException before
            // any smull is built.
            final REG rd = (REG) this.getArgument("rd", args);
            final REG_32 rn = (REG_32) this.getArgument("rn", args);
            final REG_32 rm = (REG_32) this.getArgument("rm", args);

            return new smull(rd, rn, rm);
        }
    }

    /*
     * smull wrapped into an instruction
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "smull", instruction.class, null);

            this.addArgument("rd", REG.INFO);
            this.addArgument("rn", REG_32.INFO);
            this.addArgument("rm", REG_32.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rd = (REG) this.getArgument("rd", args);
            final REG_32 rn = (REG_32) this.getArgument("rn", args);
            final REG_32 rm = (REG_32) this.getArgument("rm", args);

            // Differs from Info.create only in wrapping the new smull in an instruction.
            return new instruction(new smull(rd, rn, rm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG rd;
    public final REG_32 rn;
    public final REG_32 rm;

    public smull(REG rd, REG_32 rn, REG_32 rm)
    {
        super();

        super.modifier = Primitive.Modifier.NORMAL;

        this.rd = rd;
        this.rn = rn;
        this.rm = rm;

        // Registered under the same names that Info declares, so named lookups on this primitive
        // match the descriptor.
        this.addArgument("rd", rd);
        this.addArgument("rn", rn);
        this.addArgument("rm", rm);
    }

    @Override
    public void init(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section init */
        {
            /* Variable U definition */
            vars.U.access().store(Data.valueOf(TypeDefs.BIT, 0));
            /* Variable o0 definition */
            vars.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
            /* Variable ra_index definition */
            vars.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
        }
    }

    public String syntax(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        return String.format("smull %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars));
    }

    @Override
    public String image(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // The field order is fixed bits, U, 01, rm, o0, ra_index, rn, rd. %5s left-pads any
        // shorter text with spaces to width 5. If U and o0 each print as one character, the length
        // is 8+1+2+5+1+5+5+5 = 32.
        return String.format("10011011%s01%5s%s%5s%5s%5s", vars.U.access().load().toString(),
                                                           rm.image(vars),
                                                           vars.o0.access().load().toString(),
                                                           vars.ra_index.access().load().toString(),
                                                           rn.image(vars), rd.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempvars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempvars;
        init(vars);

        // Runs as smaddl with a fourth register built from ra_index, which init has just set to
        // 31. Without the init call, that register would come from whatever ra_index last held.
        new smaddl(rd, rn, rm, new REG(new Immediate(vars.ra_index.access()))).execute(pe, vars);
    }

    /**
     * Does nothing with vars and, unlike the other methods, does not call init.
     */
    public void decode(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
    }
}
