/*
 * Builds the storage of one PowerPC processing element. The constructor first defines each
 * register and memory with its type and element count. It then derives the XER and CR views from
 * bit-field accesses on those registers, and registerAll adds every storage to the base class. The
 * copy constructor repeats these steps over copies of the underlying storages. New elements come
 * from newFactory's factory, and further ones come from copy(boolean).
 */
package ru.galrivex.microtesk.model.powerpc;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Processing element of the PowerPC model: the registers and memories that the metadata lists.
 * XER_SO, XER_OV and XER_CA are views of XER bits 31, 30 and 29. CR holds eight 4-bit fields,
 * field n in bits 4n+3..4n, each laid out as LT (bit 0), GT (bit 1), EQ (bit 2) and SO (bit 3);
 * CR0..CR7 and the CR0 bits are views of it.
 */
public final class PE extends ProcessingElement {
  public final Memory CIA;
  public final Memory GPR;
  public final Memory FPR;
  public final Memory SPR;
  public final Memory XER;
  public final Memory CSRR0;
  public final Memory CSRR1;
  public final Memory LR;
  public final Memory CTR;
  public final Memory DAC1;
  public final Memory DAC2;
  public final Memory DBCR0;
  public final Memory DBCR1;
  public final Memory DBCR2;
  public final Memory DBSR;
  public final Memory XER_SO;
  public final Memory XER_OV;
  public final Memory XER_CA;
  public final Memory CR;
  public final Memory CR0;
  public final Memory CR1;
  public final Memory CR2;
  public final Memory CR3;
  public final Memory CR4;
  public final Memory CR5;
  public final Memory CR6;
  public final Memory CR7;
  public final Memory CR0_LT;
  public final Memory CR0_GT;
  public final Memory CR0_EQ;
  public final Memory CR0_SO;
  public final Memory BRANCH;
  public final Memory NEXTPC;
  public final Memory MEM;

  private PE() {
    CIA = Memory.def(Memory.Kind.REG, "CIA", TypeDefs.DWORD, 1L);
    // GPR holds 32 elements of WORD, so each one is 32 bits wide, while most other registers here
    // are DWORD.
    GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.WORD, 32L);
    FPR = Memory.def(Memory.Kind.REG, "FPR", TypeDefs.DWORD, 32L);
    SPR = Memory.def(Memory.Kind.REG, "SPR", TypeDefs.DWORD, 1024L);
    XER = Memory.def(Memory.Kind.REG, "XER", TypeDefs.DWORD, 1L);
    CSRR0 = Memory.def(Memory.Kind.REG, "CSRR0", TypeDefs.DWORD, 1L);
    CSRR1 = Memory.def(Memory.Kind.REG, "CSRR1", TypeDefs.DWORD, 1L);
    LR = Memory.def(Memory.Kind.REG, "LR", TypeDefs.DWORD, 1L);
    CTR = Memory.def(Memory.Kind.REG, "CTR", TypeDefs.DWORD, 1L);
    DAC1 = Memory.def(Memory.Kind.REG, "DAC1", TypeDefs.DWORD, 1L);
    DAC2 = Memory.def(Memory.Kind.REG, "DAC2", TypeDefs.DWORD, 1L);
    DBCR0 = Memory.def(Memory.Kind.REG, "DBCR0", TypeDefs.DWORD, 1L);
    DBCR1 = Memory.def(Memory.Kind.REG, "DBCR1", TypeDefs.DWORD, 1L);
    DBCR2 = Memory.def(Memory.Kind.REG, "DBCR2", TypeDefs.DWORD, 1L);
    DBSR = Memory.def(Memory.Kind.REG, "DBSR", TypeDefs.DWORD, 1L);
    CR = Memory.def(Memory.Kind.REG, "CR", TypeDefs.WORD, 1L);
    // BRANCH and NEXTPC are defined with kind MEM and one element, not as REG.
    BRANCH = Memory.def(Memory.Kind.MEM, "BRANCH", TypeDefs.BIT, 1L);
    NEXTPC = Memory.def(Memory.Kind.MEM, "NEXTPC", TypeDefs.DWORD, 1L);
    // MEM holds 536870912 = 2^29 DWORD elements, which matches the 29-bit POWERPC_ADDRESS type
    // used to index it.
    MEM = Memory.def(Memory.Kind.MEM, "MEM", TypeDefs.DWORD, 536870912L);

    // Each view is defined over a bit field of an access to XER or CR, so these definitions must
    // follow the ones for XER and CR.
    XER_SO = Memory.def(Memory.Kind.REG, "XER_SO", TypeDefs.BIT, 1L, XER.access().bitField(31, 31));
    XER_OV = Memory.def(Memory.Kind.REG, "XER_OV", TypeDefs.BIT, 1L, XER.access().bitField(30, 30));
    XER_CA = Memory.def(Memory.Kind.REG, "XER_CA", TypeDefs.BIT, 1L, XER.access().bitField(29, 29));
    // Field n covers bits 4n+3..4n. For example, CR5 is bits 4*5+3..4*5 = 23..20, as defined
    // below.
    CR0 = Memory.def(Memory.Kind.REG, "CR0", Type.CARD(4), 1L, CR.access().bitField(3, 0));
    CR1 = Memory.def(Memory.Kind.REG, "CR1", Type.CARD(4), 1L, CR.access().bitField(7, 4));
    CR2 = Memory.def(Memory.Kind.REG, "CR2", Type.CARD(4), 1L, CR.access().bitField(11, 8));
    CR3 = Memory.def(Memory.Kind.REG, "CR3", Type.CARD(4), 1L, CR.access().bitField(15, 12));
    CR4 = Memory.def(Memory.Kind.REG, "CR4", Type.CARD(4), 1L, CR.access().bitField(19, 16));
    CR5 = Memory.def(Memory.Kind.REG, "CR5", Type.CARD(4), 1L, CR.access().bitField(23, 20));
    CR6 = Memory.def(Memory.Kind.REG, "CR6", Type.CARD(4), 1L, CR.access().bitField(27, 24));
    CR7 = Memory.def(Memory.Kind.REG, "CR7", Type.CARD(4), 1L, CR.access().bitField(31, 28));
    CR0_LT = Memory.def(Memory.Kind.REG, "CR0_LT", TypeDefs.BIT, 1L, CR.access().bitField(0, 0));
    CR0_GT = Memory.def(Memory.Kind.REG, "CR0_GT", TypeDefs.BIT, 1L, CR.access().bitField(1, 1));
    CR0_EQ = Memory.def(Memory.Kind.REG, "CR0_EQ", TypeDefs.BIT, 1L, CR.access().bitField(2, 2));
    CR0_SO = Memory.def(Memory.Kind.REG, "CR0_SO", TypeDefs.BIT, 1L, CR.access().bitField(3, 3));

    // This call comes last, after every field, views included, has been assigned, because
    // registerAll reads all of them.
    registerAll();
  }

  /**
   * Copy constructor behind copy(boolean): storages of their own are copied (MEM only for a
   * copy that is not a child), and the views are rebuilt over the copies.
   */
  private PE(final PE src, final boolean isChild) {
    // The base-class state comes from src, and then each field is filled in below.
    super(src);

    CIA = src.CIA.copy();
    GPR = src.GPR.copy();
    FPR = src.FPR.copy();
    SPR = src.SPR.copy();
    XER = src.XER.copy();
    CSRR0 = src.CSRR0.copy();
    CSRR1 = src.CSRR1.copy();
    LR = src.LR.copy();
    CTR = src.CTR.copy();
    DAC1 = src.DAC1.copy();
    DAC2 = src.DAC2.copy();
    DBCR0 = src.DBCR0.copy();
    DBCR1 = src.DBCR1.copy();
    DBCR2 = src.DBCR2.copy();
    DBSR = src.DBSR.copy();
    CR = src.CR.copy();
    BRANCH = src.BRANCH.copy();
    NEXTPC = src.NEXTPC.copy();
    // A child keeps the source's own MEM object, so a store made through either element is seen by
    // the other. Every other storage is copied.
    MEM = isChild ? src.MEM : src.MEM.copy();

    // The views are not copied but defined again over this element's copied XER and CR, so they
    // address this element's registers.
    XER_SO = Memory.def(Memory.Kind.REG, "XER_SO", TypeDefs.BIT, 1L, XER.access().bitField(31, 31));
    XER_OV = Memory.def(Memory.Kind.REG, "XER_OV", TypeDefs.BIT, 1L, XER.access().bitField(30, 30));
    XER_CA = Memory.def(Memory.Kind.REG, "XER_CA", TypeDefs.BIT, 1L, XER.access().bitField(29, 29));
    CR0 = Memory.def(Memory.Kind.REG, "CR0", Type.CARD(4), 1L, CR.access().bitField(3, 0));
    CR1 = Memory.def(Memory.Kind.REG, "CR1", Type.CARD(4), 1L, CR.access().bitField(7, 4));
    CR2 = Memory.def(Memory.Kind.REG, "CR2", Type.CARD(4), 1L, CR.access().bitField(11, 8));
    CR3 = Memory.def(Memory.Kind.REG, "CR3", Type.CARD(4), 1L, CR.access().bitField(15, 12));
    CR4 = Memory.def(Memory.Kind.REG, "CR4", Type.CARD(4), 1L, CR.access().bitField(19, 16));
    CR5 = Memory.def(Memory.Kind.REG, "CR5", Type.CARD(4), 1L, CR.access().bitField(23, 20));
    CR6 = Memory.def(Memory.Kind.REG, "CR6", Type.CARD(4), 1L, CR.access().bitField(27, 24));
    CR7 = Memory.def(Memory.Kind.REG, "CR7", Type.CARD(4), 1L, CR.access().bitField(31, 28));
    CR0_LT = Memory.def(Memory.Kind.REG, "CR0_LT", TypeDefs.BIT, 1L, CR.access().bitField(0, 0));
    CR0_GT = Memory.def(Memory.Kind.REG, "CR0_GT", TypeDefs.BIT, 1L, CR.access().bitField(1, 1));
    CR0_EQ = Memory.def(Memory.Kind.REG, "CR0_EQ", TypeDefs.BIT, 1L, CR.access().bitField(2, 2));
    CR0_SO = Memory.def(Memory.Kind.REG, "CR0_SO", TypeDefs.BIT, 1L, CR.access().bitField(3, 3));

    registerAll();
  }

  /**
   * Adds all 34 fields to the base class, each view as well as the storage under it. Both
   * constructors call this after all fields are set.
   */
  private void registerAll() {
    addStorage(CIA);
    addStorage(GPR);
    addStorage(FPR);
    addStorage(SPR);
    addStorage(XER);
    addStorage(CSRR0);
    addStorage(CSRR1);
    addStorage(LR);
    addStorage(CTR);
    addStorage(DAC1);
    addStorage(DAC2);
    addStorage(DBCR0);
    addStorage(DBCR1);
    addStorage(DBCR2);
    addStorage(DBSR);
    addStorage(XER_SO);
    addStorage(XER_OV);
    addStorage(XER_CA);
    addStorage(CR);
    addStorage(CR0);
    addStorage(CR1);
    addStorage(CR2);
    addStorage(CR3);
    addStorage(CR4);
    addStorage(CR5);
    addStorage(CR6);
    addStorage(CR7);
    addStorage(CR0_LT);
    addStorage(CR0_GT);
    addStorage(CR0_EQ);
    addStorage(CR0_SO);
    addStorage(BRANCH);
    addStorage(NEXTPC);
    addStorage(MEM);
  }

  /**
   * isChild decides only whether MEM is shared with this element or copied, and all other storages
   * are copied either way.
   */
  public ProcessingElement copy(final boolean isChild) {
    return new PE(this, isChild);
  }

  /**
   * Each create() runs the no-argument constructor, so every element it returns has freshly
   * defined storages.
   */
  private static final class PEFactory implements ProcessingElement.Factory<PE> {
    @Override
    public PE create() {
      return new PE();
    }
  }

  public static ProcessingElement.Factory<PE> newFactory() {
    return new PEFactory();
  }
}
