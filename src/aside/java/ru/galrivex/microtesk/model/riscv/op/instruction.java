/*
 * Wraps one operation as a complete instruction. syntax and image pass straight through to the
 * operation. action adds the step shared by every instruction: moving PC to the next instruction.
 * The "#root" shortcuts of the ops here build it, and fsw_global wraps each step of its expansion
 * in it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class instruction extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
        addArgument("operation", Op.INFO);
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final IsaPrimitive operation = getArgument("operation", args);
        return new instruction(operation) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final IsaPrimitive operation;

    public instruction(final IsaPrimitive operation)
    {
      assert Op.INFO.isSupported(operation);
      this.operation = operation;

      addArgument("operation", operation);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      return operation.text(tv);
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      return operation.image(tv);
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;
        // Register 0 of XREG is reset to zero before each operation runs, so nothing an earlier
        // operation stored there is seen.
        pe.XREG.access(0).store(Data.valueOf(TypeDefs.XWORD,0));
        // PC is recorded before the operation so the check below can tell whether the operation
        // changed it.
        tv.prev_pc.access().store(pe.PC.access().load());
        operation.execute(pe,tv);
        // Advance to the next instruction unless the operation changed the PC
        if(pe.PC.access().load().equals(tv.prev_pc.access().load()))
          pe.PC.access().store(pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD,4)));
    }
}
