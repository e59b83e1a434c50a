/*
 * Defines ADC_IMMEDIATE, the form of ADC whose third source uses the IMMEDIATE addressing mode
 * instead of DATA_PROCESSING; otherwise it mirrors InstructionADC. An instance declares the name,
 * the five parameters and two allowed situations, random and zero, and creates one Builder per
 * call. The Builder fetches the bound arguments by their declared names and nests an ADC_IMMEDIATE
 * operation inside the instruction operation, paired with the shared resetter.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.ADC_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionADC_IMMEDIATE extends InstructionBase {
    public static final String NAME = "ADC_IMMEDIATE";

    /**
     * Only src3 differs from InstructionADC. cond and sets keep the Condition and setS modes, and
     * both register sources use REG.
     */
    public static final ParamDecl[] PARAMS =
    {
        new ParamDecl("cond", Condition.INFO),
        new ParamDecl("sets", setS.INFO),
        new ParamDecl("src1", REG.INFO),
        new ParamDecl("src2", REG.INFO),
        new ParamDecl("src3", IMMEDIATE.INFO)
    };

    /**
     * _Random and ZeroSituation are the only test situations declared for this form.
     */
    public static final ISituation.IInfo[] SITUATIONS =
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionADC_IMMEDIATE() {
        super(NAME, PARAMS, SITUATIONS);
    }

    @Override
    public IInstructionCallBuilderEx createCallBuilder() {
        return new Builder();
    }

    private class Builder extends CallBuilderBase {
        public Builder() {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException {
            // getArgument looks up the value bound under each PARAMS name, so these strings must
            // match the declarations above.
            final IAddressingMode cond   = getArgument("cond");
            final IAddressingMode sets   = getArgument("sets");
            final IAddressingMode src1   = getArgument("src1");
            final IAddressingMode src2   = getArgument("src2");
            final IAddressingMode src3   = getArgument("src3");

            return new InstructionCall(
                Shared.__RESETTER,
                new instruction(new ADC_IMMEDIATE(cond, sets, src1, src2, src3))
                );
        }
    }
}
