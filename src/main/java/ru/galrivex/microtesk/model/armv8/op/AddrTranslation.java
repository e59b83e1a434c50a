/*
 * An internal helper op, built from four immediates either by Info.create or by the constructor
 * directly. Its action first clears pe.AddrDesc and then copies the low 52 address bits into the
 * physical-address field. When pe.input_AT is 1, it also writes PAR_EL1 bits 51..12 and clears
 * PAR_EL1_F. It ends by tracing the result. Only the trace reads size and iswrite, and init and
 * decode set nothing.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Translates a virtual address into pe.AddrDesc. The model has no translation tables, so the
 * physical address (AddrDesc bits 136..85) is the virtual one, and the fault field (bits 4..0)
 * is Fault_None. For an AT instruction (input_AT set), PAR_EL1 receives the result.
 */
@SuppressWarnings("all")
public final class AddrTranslation extends IsaPrimitive {
  /**
   * The argument names registered here are the keys create reads from the map, so the two must
   * stay in step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddrTranslation", AddrTranslation.class, null);
      addArgument("address", TypeDefs.DWORD);
      addArgument("size", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
      addArgument("iswrite", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate size = (Immediate) getArgument("size", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate iswrite = (Immediate) getArgument("iswrite", args);
      return new AddrTranslation(address, size, acctype, iswrite);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate address;
  public final Immediate size;
  public final Immediate acctype;
  public final Immediate iswrite;

  public AddrTranslation(Immediate address0, Immediate size0, Immediate acctype0,
      Immediate iswrite0) {
    // INTERNAL, like AddWithCarry_32, unlike the NORMAL ops elsewhere in this package.
    modifier = Primitive.Modifier.INTERNAL;
    this.address = address0;
    this.size = size0;
    this.acctype = acctype0;
    this.iswrite = iswrite0;
    // These names must equal the Info keys.
    this.addArgument("address", address0);
    this.addArgument("size", size0);
    this.addArgument("acctype", acctype0);
    this.addArgument("iswrite", iswrite0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // A cleared descriptor has fault Fault_None (0); the address goes to the physical address
    // field unchanged.
    pe.AddrDesc.access().store(Data.valueOf(TypeDefs.AddressDescriptor, 0));
    // The clear must come first so the fault field reads zero. The 52-bit field drops the
    // address's top 12 bits: 0xFFFF000012345678 gives pa 0xF000012345678.
    pe.AddrDesc.access().bitField(136, 85).store(address.access().bitField(51, 0).load());

    // Descriptor bits 136..97 are 40 bits, PA bits 51..12, so PAR_EL1 gets the page address
    // without the 12-bit offset. Its other bits keep their values.
    if (pe.input_AT.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // PAR_EL1 of a successful translation: F = 0 and PA bits 51..12.
      pe.PAR_EL1.access().bitField(51, 12).store(pe.AddrDesc.access().bitField(136, 97).load());
      pe.PAR_EL1_F.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    // va is printed as an unsigned value, and pa as the truncated 52-bit field.
    Execution.trace("AddrTranslation: va=0x%x, pa=0x%x, size=%d, write=%d",
        address.access().load().bigIntegerValue(false),
        pe.AddrDesc.access().bitField(136, 85).load().bigIntegerValue(false),
        size.access().load().bigIntegerValue(), iswrite.access().load().bigIntegerValue());
  }

  // Initial action
  @Override
  public void init(final TemporaryVariables tempVars) {
    // Nothing is prepared here, so action depends only on its fields and pe.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // Decode actions
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
