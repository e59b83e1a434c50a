/*
 * Models a test instruction that ANDs a general-purpose register with a data-processing operand
 * and records only flags: the AND result lands in ALU_OUT, then CPSR bits 31, 30 and 29 are set
 * from it and from shifter_carry_out.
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
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class TST extends Operation {
	public static final String NAME = "TST";
	
	public static final IOperation.IInfo INFO = new Info(TST.class, NAME);
	
	private final IAddressingMode cond;
	private final IAddressingMode src1;
	private final IAddressingMode src2;
	
	public TST(IAddressingMode cond, IAddressingMode src1, IAddressingMode src2) {
		assert Condition.INFO.isSupported(cond);
		assert REG.INFO.isSupported(src1);
		assert DATA_PROCESSING.INFO.isSupported(src2);
		
		this.cond = cond;
		this.src1 = src1;
		this.src2 = src2;
	}

	@Override
	public String syntax() {
		return String.format("%s%s %s, %s", NAME, cond.syntax(), src1.syntax(), src2.syntax());
	}
	
	@Override
	public String image() {
		// The encoding is cond, a fixed pattern, src1, four zero characters, then src2; the
		// pattern differs from TST_IMMEDIATE's only in its third character.
		return String.format("%s00010001%s0000%s", 
			cond.image(), src1.image(), src2.image());
	}
	
	@Override
	public void action() {
		cond.action();
		// src2.action runs even when X is not 1 and the flag body is skipped.
		src2.action();

		if ( DataEngine.intValue(Shared.X.access().load()) == 1)
		{
			Shared.ALU_OUT.access().store(DataEngine.execute(EOperatorID.BIT_AND,	
					Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), 
					src2.access().load())
					);
	
			// Bit 31 copies the result's top bit, so 0x80000000 AND 0xFFFFFFFF sets it.
			Shared.CPSR.access().bitField(31,31).store(Shared.ALU_OUT.access().bitField(31,31).load());
			// Disjoint bit patterns such as 0xF0 AND 0x0F give 0 and set bit 30; any overlap
			// clears it.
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
