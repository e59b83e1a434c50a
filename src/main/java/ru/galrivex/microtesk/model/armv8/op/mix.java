/*
 * Holds four immediate fields and renders them as one image string built from their text forms.
 * Info declares imm as HWORD, hw and opc_in as 2-bit unsigned values and sf_in as a bit. create
 * rebuilds an instance from a map keyed by those names. The constructor registers the same names,
 * so the primitive's argument list mirrors the descriptor.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

final public class mix extends IsaPrimitive
{
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "mix", mix.class, null);

            // These argument names are also the keys used in create and in the constructor's
            // addArgument calls. Renaming one means changing all three places.
            addArgument("imm", TypeDefs.HWORD);
            addArgument("hw", Type.CARD(2));
            addArgument("opc_in", Type.CARD(2));
            addArgument("sf_in", TypeDefs.BIT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate imm = (Immediate) getArgument("imm", args);
            final Immediate hw = (Immediate) getArgument("hw", args);
            final Immediate opc_in = (Immediate) getArgument("opc_in", args);
            final Immediate sf_in = (Immediate) getArgument("sf_in", args);
            return new mix(imm, hw, opc_in, sf_in);
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public Immediate imm;
    final public Immediate hw;
    final public Immediate opc_in;
    final public Immediate sf_in;

    public mix (Immediate imm, Immediate hw, Immediate opc_in, Immediate sf_in)
    {
        this.modifier = Primitive.Modifier.INTERNAL;

        this.imm = imm;
        this.hw = hw;
        this.opc_in = opc_in;
        this.sf_in = sf_in;
        addArgument("imm", imm);
        addArgument("hw", hw);
        addArgument("opc_in", opc_in);
        addArgument("sf_in", sf_in);
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // The image joins sf_in, opc_in, the literal 100101, hw and imm, in that order. Each %Ns
        // right-aligns its text to at least N characters with leading spaces and never truncates
        // it. The total is 27 characters (1+2+6+2+16) only when every field's text has exactly its
        // declared width.
        return String.format("%1s%2s100101%2s%16s", sf_in.access().load().toString(), opc_in.access().load().toString(), hw.access().load().toString(), imm.access().load().toString());
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
