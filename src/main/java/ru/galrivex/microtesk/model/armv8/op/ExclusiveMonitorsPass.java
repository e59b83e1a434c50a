/*
 * Decides whether an exclusive write to address of the given size may proceed, leaving 1 or 0 in
 * vars.exclusiveMonitorsPassValue. It checks alignment through Align, then runs the
 * virtual-address exclusive check, then translates the address and checks the local monitor and,
 * when descriptor bit 83 is set, the global one. Helper results travel through TempVars and
 * pe.AddrDesc, so each helper must run before its value is read.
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

public final class ExclusiveMonitorsPass extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExclusiveMonitorsPass", ExclusiveMonitorsPass.class, null);

      addArgument("address", TypeDefs.DWORD);
      addArgument("size"   , TypeDefs.BYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate size    = (Immediate) getArgument("size"   , args);

      return new ExclusiveMonitorsPass(address, size);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Parameters
  public final Immediate address;
  public final Immediate size;

  public ExclusiveMonitorsPass(Immediate address, Immediate size) {
    super();
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.INTERNAL;
    this.address = address;
    this.size = size;
    addArgument("address", address);
    addArgument("size", size);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Align writes its result to vars.alignedValue, which the comparison below reads; the access
    // counts as aligned only when that value equals address.
    new Align(address, size).execute(pe, vars);
    // Both fields are set before any check because AlignmentFault and AddrTranslation each take
    // them as arguments.
    vars.acctype_base.access().store(Data.valueOf(TypeDefs.AccType, 4));
    vars.iswrite_base.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // Alignment check
    vars.aligned_base.access().store(address.access().load().equals(vars.alignedValue.access().load()) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
    if (vars.aligned_base.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // On misalignment, the fault record from AlignmentFault reaches Abort through
      // vars.alignmentFaultValue.
      new AlignmentFault(new Immediate(vars.acctype_base.access()), new Immediate(vars.iswrite_base.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
      new Abort(address, new Immediate(vars.alignmentFaultValue.access())).execute(pe, vars);
    }
    new IsExclusiveVA(address, new Immediate(pe.processorID.access()), size).execute(pe, vars);
    // A failed virtual-address check gives a result of 0 without translating the address or
    // touching any monitor.
    if (vars.isExclusiveVAValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      vars.exclusiveMonitorsPassValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      new AddrTranslation(address, size, new Immediate(vars.acctype_base.access()), new Immediate(vars.iswrite_base.access())).execute(pe, vars);
      // A nonzero fault field in bits 4:0 of the descriptor sends bits 68:0 of it to Abort.
      if (!pe.AddrDesc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 0))) {
        new Abort(address, new Immediate(pe.AddrDesc.access().bitField(68, 0))).execute(pe, vars);
      }
      // The local and global checks both take bits 137:85 of the translated descriptor.
      new IsExclusiveLocal(new Immediate(pe.AddrDesc.access().bitField(137, 85)), new Immediate(pe.processorID.access()), size).execute(pe, vars);
      vars.exclusiveMonitorsPassValue.access().store(vars.isExclusiveLocalValue.access().load());
      // When the local check passes, the local monitor is cleared. If descriptor bit 83 is also
      // set, the global result replaces the local one, so the final value is 1 only when the
      // global check passes too. With bit 83 clear, the local pass of 1 stands.
      if (vars.isExclusiveLocalValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        new ClearExclusiveLocal(new Immediate(pe.processorID.access())).execute(pe, vars);
        if (pe.AddrDesc.access().bitField(83, 83).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          new IsExclusiveGlobal(new Immediate(pe.AddrDesc.access().bitField(137, 85)), new Immediate(pe.processorID.access()), size).execute(pe, vars);
          vars.exclusiveMonitorsPassValue.access().store(vars.isExclusiveGlobalValue.access().load());
        }
      }
    }

  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

}
