/*
 * Models the subfo variant over three registers, with overflow recording on and CR0 left alone.
 * init stores Rc = 0 and OE = 1 in the shared temporaries. syntax, image and action run init, then
 * wrap those bits as Immediates and pass them, with rd, ra and rb, to a new subf_general that
 * produces the operand text, the encoding and the execution. Only the "subfo " prefix is formatted
 * here.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfo extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "subfo", subfo.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
            // Info_instruction sits behind the "#root" shortcut and builds the same three-operand
            // op wrapped in an instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * The three operands are fetched by name and cast to R; an argument of another type raises
         * ClassCastException.
         */
        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new subfo(rd, ra, rb);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "subfo", instruction.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            // Yields an instruction around a plain subfo, so operands and bits match the unwrapped
            // form.
            return new instruction(new subfo(rd, ra, rb));
        }
    }

    /**
     * Single descriptor for finding and creating this op.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;
    public final R rb;

    public subfo(final R rd, final R ra, final R rb)
    {
        this.rd = rd;  this.ra = ra;  this.rb = rb;

        // All three operands are registered under the names Info and Info_instruction declare.
        addArgument("rd", rd);  addArgument("ra", ra);  addArgument("rb", rb);
    }
        
    public void init(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        temp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        // Rc = 0 and OE = 1 are passed to subf_general unchanged; it is that class that interprets
        // them.
        temp.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    @Override
    public String syntax(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        // Running init first means the Immediates below wrap this variant's bits, not ones left by
        // a previous op in the shared temporaries.
        init(tmps);
        // The mnemonic has no dot, matching Rc = 0; subf_general supplies the operand text for rd,
        // ra and rb.
        return String.format("subfo %s", new subf_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra, rb).text(temp));
    }

    @Override
    public String image(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // The whole encoding is built by subf_general from the two stored bits and the three
        // registers.
        return String.format("%s", new subf_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra, rb).image(temp));
    }

    @Override
    public void action(ProcessingElement p, TemporaryVariables tmps)
    {
        final PE pe = (PE) p;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // Execution is left entirely to subf_general, which receives the processing element and
        // the temporaries that init just filled.
        new subf_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra, rb).execute(pe, temp);
    }

    @Override
    public void decode(TemporaryVariables tmps)
    {
        final PE pe = null;
        // Nothing is decoded here, since all fields are fixed by init or passed in as operands.
        final TempVars temp = (TempVars) tmps;
    }
}
