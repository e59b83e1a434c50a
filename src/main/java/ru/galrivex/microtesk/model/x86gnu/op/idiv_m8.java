/*
 * Models a signed divide of AX by a memory byte, addressed by a segment register plus an offset
 * mode. Info builds the operation and registers Info_instruction as a shortcut that wraps it in an
 * instruction. syntax, image and action each call init first, which resets the shared mod and rm
 * temporaries before op1.init. action forms a segment base, divides AX as a signed word by the
 * sign-extended byte, records an image size of 3, executes op1, and writes AH and AL only for
 * quotients from -128 to 127.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class idiv_m8 extends IsaPrimitive
{
    @SuppressWarnings("serial")
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP,
                "idiv_m8",
                idiv_m8.class,
                null);

            addArgument("seg_ovrd", RSEG16.INFO);
addArgument("op1", MOFFS.INFO);

            // The shortcut's Info_instruction registers the same argument names, so one argument
            // map can build either form.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
final IsaPrimitive op1 = getArgument("op1", args);

            return new idiv_m8(seg_ovrd, op1);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP,
                "idiv_m8",
                instruction.class,
                null);

            addArgument("seg_ovrd", RSEG16.INFO);
addArgument("op1", MOFFS.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
final IsaPrimitive op1 = getArgument("op1", args);

            return new instruction(new idiv_m8(seg_ovrd, op1));
        }
    }

    public final RSEG16 seg_ovrd;
public final IsaPrimitive op1;
    public idiv_m8(
        RSEG16 seg_ovrd,
        IsaPrimitive op1)
    {
        modifier = Primitive.Modifier.NORMAL;

        this.seg_ovrd = seg_ovrd;
this.op1 = op1;

        addArgument("seg_ovrd", seg_ovrd);
addArgument("op1", op1);    }

    @Override
    public void init(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                // mod and rm are zeroed before op1.init, so any values op1.init stores there are
                // kept.
                tmp.mod.access().store(Data.valueOf(Type.CARD(2),0x0 ));
tmp.rm.access().store(Data.valueOf(Type.CARD(3),0x0 ));
op1.init(tmp);
            }

    public String syntax(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            
            return String.format("idiv %s:%s", seg_ovrd.text(tmp), op1.text(tmp));
    }

    @Override
    public String image(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            
            // The encoding matches div_m8's except that the three bits after mod are 111 instead
            // of 110.
            return String.format("001%s11011110110%s111%s%s", seg_ovrd.image(tmp), tmp.mod.access().load().toString(), tmp.rm.access().load().toString(), op1.image(tmp));
    }

    public void action(
        ProcessingElement processingElement,
        TemporaryVariables temporaries)
    {
        final PE pe = (PE) processingElement;
        final TempVars tmp = (TempVars) temporaries;

                    init(tmp);
            

            // The segment value is zero-extended and shifted left by 4, so segment 0x0010 gives
            // base 0x00100. The divisor byte is read at this base plus op1's offset.
            tmp.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, tmp).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
// The memory byte is cast to a signed byte and then sign-extended, so 0xFB acts as -5. AX 100
// divided by it gives -20.
tmp.tmpw_op1.access().store((Data.cast(TypeDefs.SWORD, pe.AX.access().load())).divide(Data.signExtend(TypeDefs.SWORD, Data.cast(TypeDefs.SBYTE, pe.MEM.access((tmp.base.access().load()).add((op1.access(pe, tmp).load()))).load()))));
// The size is recorded before op1 executes and is kept even when the range check below writes
// nothing.
tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));op1.execute(pe, tmp);
// The quotient must lie from -128 to 127. A quotient of -20 stores AL 0xEC, and AH gets the low
// byte of the signed remainder, reading memory again. AX 1000 divided by 2 gives 500, so AH and AL
// stay unchanged.
if (((Data.cast(TypeDefs.SWORD, tmp.tmpw_op1.access().load()).compareTo(Data.valueOf(TypeDefs.SWORD, 127))) <= 0) && ((Data.cast(TypeDefs.SWORD, tmp.tmpw_op1.access().load()).compareTo(Data.valueOf(TypeDefs.SWORD, -128))) >= 0)) { pe.AH.access().store(Data.cast(TypeDefs.BYTE, ((Data.cast(TypeDefs.SWORD, pe.AX.access().load())).mod(Data.signExtend(TypeDefs.SWORD, Data.cast(TypeDefs.SBYTE, pe.MEM.access((tmp.base.access().load()).add((op1.access(pe, tmp).load()))).load())))).bitField(7, 0))); pe.AL.access().store(Data.cast(TypeDefs.BYTE, (tmp.tmpw_op1.access().load()).bitField(7, 0))); }        }

    /**
     * decode does no work beyond casting the temporaries.
     */
    public void decode(TemporaryVariables temporaries)
    {
        final PE pe = null;
        final TempVars tmp = (TempVars) temporaries;

            }
}
