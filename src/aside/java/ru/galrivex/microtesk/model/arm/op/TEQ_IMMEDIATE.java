/*
 * Models the immediate-operand form of the XOR test: the register value is XORed with an IMMEDIATE
 * mode's value, and only ALU_OUT and CPSR bits 31, 30 and 29 are written.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class TEQ_IMMEDIATE extends Operation {
	public static final String NAME = "TEQ_IMMEDIATE";
	
	public static final IOperation.IInfo INFO = new Info(TEQ_IMMEDIATE.class, NAME);
	
	private final IAddressingMode cond;
	private final IAddressingMode src1;
	private final IAddressingMode src2;
	
	/**
	 * The asserts restrict src2 to IMMEDIATE modes, but only when Java assertions are enabled.
	 */
	public TEQ_IMMEDIATE(IAddressingMode cond, IAddressingMode src1, IAddressingMode src2) {
		assert Condition.INFO.isSupported(cond);
		assert REG.INFO.isSupported(src1);
		assert IMMEDIATE.INFO.isSupported(src2);
		
		this.cond = cond;
		this.src1 = src1;
		this.src2 = src2;
	}

	@Override
	public String syntax() {
		// The mnemonic is written literally as TEQ rather than NAME, so both forms print the same
		// assembly name.
		return String.format("TEQ%s %s, %s", cond.syntax(), src1.syntax(), src2.syntax());
	}
	
	@Override
	public String image() {
		// Only the third character of the fixed pattern differs from the register form's encoding.
		return String.format("%s00110011%s0000%s", 
			cond.image(), src1.image(), src2.image());
	}
	
	@Override
	public void action() {
		cond.action();
		// The immediate mode's action runs before its value and shifter_carry_out are loaded
		// below.
		src2.action();
		
		if ( DataEngine.intValue(Shared.X.access().load()) == 1)
		{
			// src1 yields a register index; the GPR at that index is the first XOR operand.
			Shared.ALU_OUT.access().store(DataEngine.execute(EOperatorID.BIT_XOR,	
							Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), 
							src2.access().load())
							);			
			Shared.CPSR.access().bitField(31,31).store(Shared.ALU_OUT.access().bitField(31,31).load());
			if ( DataEngine.intValue(Shared.ALU_OUT.access().load()) == 0 )
			{
				Shared.CPSR.access().bitField(30,30).store(DataEngine.valueOf(new Type(ETypeID.INT,1), 1));
			}
			else
			{
				Shared.CPSR.access().bitField(30,30).store(DataEngine.valueOf(new Type(ETypeID.INT,1), 0));
			}
			
			Shared.CPSR.access().bitField(29,29).store(Shared.shifter_carry_out.access().load());
		}		
	}
}
