/*
 * Describes one coprocessor-style instruction to the model and builds calls to it. The name, the
 * ordered parameter table and the situation list go to the base constructor, and createCallBuilder
 * hands out a Builder that reads the bound arguments back by name. The condition is passed to CDP
 * as a mode object. The six immediate operands are passed as the values returned by access(). The
 * result is nested in an instruction operation inside an InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.op.CDP;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionCDP extends InstructionBase
{
    public final static String NAME = "CDP";
    /**
     * Each name here must match a getArgument key in getCall, and CDP takes the values in this
     * same order. The opcode_2 type is built inline from ETypeID.CARD and 3; every other immediate
     * reuses Shared.nibble.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("opcode_1",AddressingModeImm.INFO(Shared.nibble)),
        new ParamDecl("crn",AddressingModeImm.INFO(Shared.nibble)),
        new ParamDecl("crd",AddressingModeImm.INFO(Shared.nibble)),
        new ParamDecl("cpnum",AddressingModeImm.INFO(Shared.nibble)),
        new ParamDecl("opcode_2",AddressingModeImm.INFO(new Type(ETypeID.CARD,3))),
        new ParamDecl("crm",AddressingModeImm.INFO(Shared.nibble))
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionCDP()
    {
        super(NAME, PARAMS,SITUATIONS);
    }

    /**
     * A new Builder is made on every call. Being an inner class, it is seeded with the enclosing
     * instruction's PARAMS.
     */
    public IInstructionCallBuilderEx createCallBuilder()
    {
        return new Builder();
    }

    private class Builder extends CallBuilderBase
    {
        public Builder()
        {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException
        {
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode opcode_1 = getArgument("opcode_1");
            final IAddressingMode crn = getArgument("crn");
            final IAddressingMode crd = getArgument("crd");
            final IAddressingMode cpnum = getArgument("cpnum");
            final IAddressingMode opcode_2 = getArgument("opcode_2");
            final IAddressingMode crm = getArgument("crm");

            // Only cond stays an addressing mode; the others are unwrapped because each was
            // declared with AddressingModeImm.
            return new InstructionCall(Shared.__RESETTER,new instruction(new CDP(cond, opcode_1.access(), crn.access(), crd.access(),
                cpnum.access(), opcode_2.access(), crm.access())));
        }
    }
}
