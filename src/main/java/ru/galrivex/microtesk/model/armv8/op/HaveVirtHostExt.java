/*
 * Reports support for the virtualization host extensions as a constant: its action stores 1 in
 * vars.haveVirtHostExtValue without reading any processor state, so every execution gives the same
 * answer whatever the PE holds. Callers execute it and then read that field. Info declares no
 * arguments, and create returns a new instance each time.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

/**
 * Auxiliary ISA primitive to check support of Virtualization Host Extensions (VHE).
 */
public final class HaveVirtHostExt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "HaveVirtHostExt",
          HaveVirtHostExt.class,
          null
      );

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      return new HaveVirtHostExt();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public HaveVirtHostExt() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // No PE flag is consulted, so the reported support does not follow any processor configuration
    // held in the PE.
    vars.haveVirtHostExtValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
