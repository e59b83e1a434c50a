/*
 * Loads the memory word at the current PC into PC_PA. M is indexed by the PC shifted right by 3,
 * so each index covers eight byte addresses, and the low three bits of PC_PA are then replaced
 * with the PC's low three bits. The op is INTERNAL, and init and decode are empty.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class fetch extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fetch", fetch.class,null);
      addArgument("addr",TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate addr=( Immediate)getArgument("addr",args);
      return new fetch(addr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate addr;

  public fetch(
    final Immediate addr) {
    super();

    this.modifier=Primitive.Modifier.INTERNAL;
    this.addr=addr;
    addArgument("addr",addr);
  }

  @Override
  public void action(ProcessingElement processing_element_, TemporaryVariables temps) {
    PE pe=(PE) processing_element_;
    TempVars vars=(TempVars) temps;

    {
      // For example, PC=0x1005 reads M at index 0x200 and then sets bits 2..0 of PC_PA to 5. The
      // bit-field store must come after the full load, which would otherwise overwrite it.
      pe.PC_PA.access().store(pe.M.access(pe.PC.access().load().shiftRight(Data.valueOf(TypeDefs.DWORD,3))).load());pe.PC_PA.access().bitField(2,0).store(pe.PC.access().bitField(2,0).load());
    }
  }

  @Override
  public void init(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }
  @Override
  public void decode(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }
}
