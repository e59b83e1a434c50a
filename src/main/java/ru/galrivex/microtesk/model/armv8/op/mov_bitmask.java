/*
 * Moves a bitmask immediate into register rd. init expands N, imms and immr with DecodeBitMasks,
 * and later steps read the resulting vars__.wmask. action checks the arguments through
 * MoveWidePreferred and raises ReservedValue when its flag is 0. It then runs LogicalGeneral with
 * source index 31, the mask as operand and the fixed opc_53 and sf_53 values, and copies
 * logicalGeneralValue into rd. syntax prints the destination through sp when rd is index 31, and
 * image takes its leading fields from lix.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

final public class mov_bitmask extends IsaPrimitive
{
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "mov_bitmask", mov_bitmask.class, null);

            addArgument("rd", REG.INFO);
            // N is one bit and imms and immr are 6-bit unsigned values. All three go unchanged to
            // DecodeBitMasks, MoveWidePreferred and lix.
            addArgument("N", TypeDefs.BIT);
            addArgument("imms", Type.CARD(6));
            addArgument("immr", Type.CARD(6));
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final REG rd = (REG) getArgument("rd", args);
            final Immediate N = (Immediate) getArgument("N", args);
            final Immediate imms = (Immediate) getArgument("imms", args);
            final Immediate immr = (Immediate) getArgument("immr", args);
            return new mov_bitmask(rd, N, imms, immr);
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public REG rd;
    final public Immediate N;
    final public Immediate imms;
    final public Immediate immr;

    public mov_bitmask (REG rd, Immediate N, Immediate imms, Immediate immr)
    {
        this.modifier = Primitive.Modifier.PSEUDO;

        this.rd = rd;
        this.N = N;
        this.imms = imms;
        this.immr = immr;
        addArgument("rd", rd);
        addArgument("N", N);
        addArgument("imms", imms);
        addArgument("immr", immr);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // Every call to init sets sf_53=1 and opc_53=1 before DecodeBitMasks runs with its last
        // argument set to 1. syntax, image and action all read vars__.wmask after this call.
        vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
        vars__.opc_53.access().store(Data.valueOf(Type.CARD(2), 1));
        new DecodeBitMasks(N, imms, immr, new Immediate(Data.valueOf(TypeDefs.BIT, 1))).init(vars__);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // register index 31 is printed as the stack pointer
        return String.format("mov %s, %s", ((rd.i.access().load()).equals(Data.valueOf(TypeDefs.INDEX, 31))) ? new sp(new Immediate(vars__.sf_53.access())).text(vars__) : rd.text(vars__), new lsx(new Immediate(vars__.sf_53.access()), new Immediate(vars__.wmask.access())).text(vars__));
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // The image is the lix image padded to at least 22 characters, then the literal index 31
        // as a 5-wide field, then rd's image. The middle field never depends on rd.
        return String.format("%22s%5s%5s", new lix(new Immediate(vars__.sf_53.access()), N, imms, immr, new Immediate(vars__.opc_53.access())).image(vars__), Data.valueOf(TypeDefs.INDEX, 31).toString(), rd.image(vars__));
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        if (
            vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
            &&
            !N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
        ) {
            new ReservedValue().execute(pe__, vars__);
        }
        // MoveWidePreferred reports its result through vars__.moveWidePreferredValue, which is
        // read right after this call.
        new MoveWidePreferred(new Immediate(vars__.sf_53.access()), N, imms, immr).execute(pe__, vars__);
        if (
            vars__.moveWidePreferredValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
        ) {
            // The trace prints N in decimal and imms and immr in hexadecimal, from their
            // big-integer values.
            Execution.trace("mov bitmask being an alias for orr bitmask has incorrect arguments: N=%d, imms=0x%x, immr=0x%x", N.access().load().bigIntegerValue(), imms.access().load().bigIntegerValue(false), immr.access().load().bigIntegerValue(false));
            new ReservedValue().execute(pe__, vars__);
        }
        // LogicalGeneral receives rd's index, index 31 as the source register, a zero doubleword,
        // wmask as the immediate, and opc_53 and sf_53. Its result is read from
        // vars__.logicalGeneralValue on the next lines.
        new LogicalGeneral(new Immediate(rd.i.access()), new Immediate(Data.valueOf(TypeDefs.INDEX, 31)), new Immediate(Data.valueOf(TypeDefs.DWORD, 0)), new Immediate(vars__.wmask.access()), new Immediate(vars__.opc_53.access()), new Immediate(vars__.sf_53.access())).execute(pe__, vars__);
        // A destination index of 31 skips the write entirely, so rd is updated only for other
        // indexes.
        if (
            !(rd.i.access().load()).equals(Data.valueOf(TypeDefs.INDEX, 31))
        ) {
            rd.access(pe__, vars__).store(vars__.logicalGeneralValue.access().load());
        }
        // This runs only when sf_53 is 0 and rd is not index 31. It comes after the full-width
        // write above, so it zeroes bits 63 down to 32 of the value just stored.
        if (
            vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
            &&
            !(rd.i.access().load()).equals(Data.valueOf(TypeDefs.INDEX, 31))
        ) {
            // 32-bit form clears the upper half of the destination
            pe__.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
        }
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
