/*
 * Builds a fixed graph of ccf providers from one yo module and hands out objects from that graph
 * through the interface methods. The constructor assigns the provider fields in dependency order:
 * each new provider object receives references to providers assigned before it, many are wrapped
 * by cca.c or cci.a, and many fields simply hold the same object as another field. Contributions
 * are gathered into SetProvider, ProviderMapProvider and MapProvider instances, and one
 * DelegateProvider lets a provider be built before the provider it leads to. After construction,
 * provideExecutor, provideAuthInitializer, injectSetupWizardEventsReceiver and e call get on
 * specific fields, and f wraps this component in a new cbj.
 */
package unnamed;

import com.google.android.apps.pixel.familyspace.receivers.SetupWizardEventsReceiver;

import java.util.List;
import java.util.Map;

/**
 * All wiring happens in the constructor, and the methods below only read fields.
 * lifecycleManagerProvider and backgroundExecutorProvider are public and not final, so code
 * outside the class can reassign them. provideExecutor reads backgroundExecutorProvider at each
 * call, so such a reassignment takes effect there.
 */
public final class FamilySpaceAppComponent implements FamilySpaceEntryPoint, ReceiverInjector, awd, cbd, cbu {
    /**
     * Holds this same instance. f passes it to each cbj it creates, so every cbj receives this
     * component rather than a copy of its fields.
     */
    private final FamilySpaceAppComponent component = this;
    /**
     * Fields providerA through providerCn are final, so the compiler requires the constructor to
     * assign each exactly once. A field read in the constructor before its own assignment would
     * still be null, and any provider built from it would receive null, which is why the
     * assignment order below matters.
     */
    final ccf providerA;
    final ccf providerB;
    final ccf providerC;
    final ccf providerD;
    final ccf providerE;
    final ccf providerF;
    final ccf providerG;
    final ccf providerH;
    final ccf providerI;
    final ccf providerJ;
    final ccf providerK;
    final ccf providerL;
    final ccf providerM;
    final ccf providerN;
    final ccf providerO;
    final ccf providerP;
    final ccf providerQ;
    final ccf providerR;
    final ccf providerS;
    final ccf providerT;
    final ccf providerU;
    final ccf providerV;
    final ccf providerW;
    final ccf providerX;
    final ccf providerY;
    final ccf providerZ;
    final ccf providerAA;
    final ccf providerAB;
    final ccf providerAC;
    final ccf providerAD;
    final ccf providerAE;
    final ccf providerAF;
    final ccf providerAG;
    final ccf providerAH;
    final ccf providerAI;
    final ccf providerAJ;
    final ccf providerAK;
    final ccf providerAL;
    final ccf providerAM;
    final ccf providerAN;
    final ccf providerAO;
    final ccf providerAP;
    final ccf providerAQ;
    final ccf providerAR;
    final ccf providerAS;
    final ccf providerAT;
    final ccf providerAU;
    final ccf providerAV;
    final ccf providerAW;
    final ccf providerAX;
    final ccf providerAY;
    final ccf providerAZ;
    final ccf providerAAa;
    final ccf providerAB2;
    final ccf providerAC2;
    final ccf providerAD2;
    final ccf providerAE2;
    final ccf providerAF2;
    final ccf providerAG2;
    final ccf providerAH2;
    final ccf providerAI2;
    final ccf providerAJ2;
    final ccf providerAK2;
    final ccf providerAL2;
    final ccf providerAM2;
    final ccf providerAN2;
    final ccf providerAO2;
    final ccf providerAP2;
    final ccf providerAQ2;
    final ccf providerAR2;
    final ccf providerAS2;
    final ccf providerAT2;
    final ccf providerAU2;
    final ccf providerAV2;
    final ccf providerAW2;
    final ccf providerAX2;
    final ccf providerAY2;
    final ccf providerAZ2;
    final ccf providerBa;
    final ccf providerBb;
    final ccf providerBc;
    final ccf providerBd;
    final ccf providerBe;
    final ccf providerBf;
    final ccf providerBg;
    final ccf providerBh;
    final ccf providerBi;
    final ccf providerBj;
    final ccf providerBk;
    final ccf providerBl;
    final ccf providerBm;
    final ccf providerBn;
    final ccf providerBo;
    final ccf providerBp;
    final ccf providerBq;
    final ccf providerBr;
    final ccf providerBs;
    final ccf providerBt;
    final ccf providerBu;
    final ccf providerBv;
    final ccf providerBw;
    final ccf providerBx;
    final ccf providerBy;
    final ccf providerBz;
    final ccf providerBA;
    final ccf providerBB;
    final ccf providerBC;
    final ccf providerBD;
    final ccf providerBE;
    final ccf providerBF;
    final ccf providerBG;
    final ccf providerBH;
    final ccf providerBI;
    final ccf providerBJ;
    final ccf providerBK;
    final ccf providerBL;
    final ccf providerBM;
    final ccf providerBN;
    final ccf providerBO;
    final ccf providerBP;
    final ccf providerBQ;
    final ccf providerBR;
    final ccf providerBS;
    final ccf providerBT;
    final ccf providerBU;
    final ccf providerBV;
    final ccf providerBW;
    final ccf providerBX;
    final ccf providerBY;
    final ccf providerBZ;
    final ccf providerCa;
    final ccf providerCb;
    final ccf providerCc;
    final ccf providerCd;
    final ccf providerCe;
    final ccf providerCf;
    final ccf providerCg;
    final ccf providerCh;
    final ccf providerCi;
    final ccf providerCj;
    final ccf providerCk;
    final ccf providerCl;
    final ccf providerCm;
    final ccf providerCn;
    /**
     * From here on the fields are not final, so the compiler no longer checks that each is
     * assigned exactly once. Several names differ only by letter case from other fields
     * (providerCb and providerCB, providerDr and providerDR, providerDu and providerDU); these are
     * distinct fields holding distinct providers.
     */
    ccf providerCo;
    ccf providerCp;
    ccf providerCq;
    ccf providerCr;
    ccf providerCs;
    ccf providerCt;
    ccf providerCu;
    ccf providerCv;
    ccf providerCw;
    ccf providerCx;
    ccf providerCy;
    ccf providerCz;
    ccf providerCA;
    ccf providerCB;
    ccf providerCC;
    ccf providerCD;
    ccf providerCE;
    ccf providerCF;
    ccf providerCG;
    ccf providerCH;
    ccf providerCI;
    ccf providerCJ;
    ccf providerCK;
    ccf providerCL;
    ccf providerCM;
    ccf providerCN;
    ccf providerCO;
    ccf providerCP;
    ccf providerCQ;
    ccf providerCR;
    ccf providerCS;
    ccf providerCT;
    ccf providerCU;
    ccf providerCV;
    ccf providerCW;
    ccf providerCX;
    ccf providerCY;
    ccf providerCZ;
    ccf providerDa;
    ccf providerDb;
    ccf providerDc;
    ccf providerDd;
    ccf providerDe;
    ccf providerDf;
    ccf providerDg;
    ccf providerDh;
    ccf providerDi;
    ccf providerDj;
    ccf providerDk;
    ccf providerDl;
    ccf providerDm;
    ccf providerDn;
    ccf providerDo;
    ccf providerDp;
    ccf providerDq;
    ccf providerDr;
    ccf providerDs;
    ccf providerDt;
    ccf providerDu;
    ccf providerDv;
    ccf providerDw;
    ccf providerDx;
    ccf providerDy;
    ccf providerDz;
    ccf providerDA;
    ccf providerDB;
    ccf providerDC;
    ccf providerDD;
    ccf providerDE;
    ccf providerDF;
    ccf providerDG;
    ccf providerDH;
    ccf providerDI;
    ccf providerDJ;
    ccf providerDK;
    ccf providerDL;
    ccf providerDM;
    ccf providerDN;
    ccf providerDO;
    ccf providerDP;
    /**
     * One of only two public providers; the other is backgroundExecutorProvider.
     */
    public ccf lifecycleManagerProvider;
    ccf providerDR;
    ccf providerDS;
    ccf providerDT;
    ccf providerDU;
    ccf providerDV;
    ccf providerDW;
    ccf providerDX;
    ccf providerDY;
    ccf providerDZ;
    ccf providerEa;
    ccf providerEb;
    ccf providerEc;
    public ccf backgroundExecutorProvider;
    ccf providerEe;
    ccf providerEf;
    ccf providerEg;
    ccf providerEh;
    ccf providerEi;

    /**
     * The module reaches the graph only through providerB. localB1, localB11, localCcf14,
     * localCcf17, localCcf21, localCcf24, localCcf29, localCcf32, localCcf43, localCcf63 and
     * localCcf66 all refer to that one ApplicationContextProvider.
     */
    public FamilySpaceAppComponent(yo module) {
        // providerA holds this same AbsentOptional.provider object. So, through plain assignment, do F, H, J, K, L,
        // M, N, S, AC to AE, AI, AK, AR, AT, AV, AAa, AE2, AY2, Bb, BB, BD, BO to BR, Cc, Cn, Cr,
        // CJ, CP, Dg, Dv, DF, DJ, DK, DT, DX, Ea and Ec.
        ccf localCcf1 = this.providerA = AbsentOptional.provider;
        this.providerB = new ApplicationContextProvider(module);
        // MapProvider.EMPTY is kept in localB and later reused as localCcf68. As a result,
        // providerC, providerDN and the ako for providerDY all receive this one empty map
        // provider.
        ccf localB = MapProvider.EMPTY;
        // providerC pairs providerB with the empty map. It is read again only near the end, where
        // it is captured as localC and passed to the aso for providerDL and to the amd for
        // providerDN.
        this.providerC = new azl(this.providerB, localB);
        IndexedProvider localA = ake.a;
        providerD = new we(localA, 1, null);
        // providerE wraps providerD in an ajf with 2. Its next real use is as the value put under
        // the "Set BlockableFutures failure mode" key of the ProviderMapProvider built near the
        // end.
        this.providerE = new ajf(providerD, 2);
        providerF = localCcf1;
        IndexedProvider localA1 = wo.a;
        providerG = new we(localA1, 1, null);
        providerH = providerF;
        // providerI combines providerG, the we built over wo.a, with the AbsentOptional alias in
        // providerH. It is used only as the second argument of the avj for providerO.
        providerI = new avf(providerG, providerH);
        providerJ = providerH;
        providerK = providerJ;
        providerL = providerK;
        providerM = providerL;
        this.providerN = providerM;
        ccf localN;
        ccf localB1;
        // localB1 and localN are assigned inside this argument list and reused for the rest of the
        // constructor. The five providerN arguments are all the same AbsentOptional.provider object.
        providerO = new avj(localB1 = this.providerB, providerI, localN = this.providerN, this.providerN, this.providerN, this.providerN, this.providerN);
        // providerP is the cca.c wrapper around an amd over providerB, the AbsentOptional alias
        // and providerO. The null cast to int[] passes no value; it only fixes which amd
        // constructor Java selects. The same device with byte[], char[], short[], boolean[] and
        // float[] recurs throughout.
        providerP = cca.c(new amd(localB1, localN, providerO, 4, (int[]) null));
        ccb localA2 = SetProvider.EMPTY;
        // The number given to ProviderLists.newList equals how many entries are added to that list below: one
        // through ProviderLists.addElement here, and none for the second list. Keep the two in step when adding a
        // contribution.
        List localList = ProviderLists.newList(1);
        List localList1 = ProviderLists.newList(0);
        ProviderLists.addElement(providerP, localList);
        providerQ = new SetProvider(localList, localList1);
        // providerR wraps the one-element set providerQ in an amo with 12 under cci.a. It is
        // captured as localR and reaches the graph as the first argument of the apn for
        // providerAH2.
        this.providerR = cci.a(new amo(providerQ, 12));
        providerS = localN;
        // providerT is built over the AbsentOptional alias in providerS. localT keeps it, and it
        // is passed on as localC12 to apn and then as localCcf53 to the aso objects for providerDe
        // and providerDC.
        this.providerT = cca.c(new ajf(providerS, 7));
        this.providerU = cca.c(new amo(localB1, 14));
        ccf localT = this.providerT;
        this.providerV = new apt(this.providerU);
        this.providerW = cci.a(new amn(localB1, 20));
        providerX = new apf(localB1);
        providerY = cci.a(new amm(localB1, 2));
        providerZ = cci.a(new amm(localB1, 0));
        providerAA = cci.a(new amm(localB1, 1));
        // providerAB groups an apf over providerB with three cci.a-wrapped amm providers. All
        // three are built over providerB and differ only in their numbers: 2, 0 and 1. providerAB
        // is used only as an argument to the atd for providerAG.
        providerAB = new ape(providerX, providerY, providerZ, providerAA);
        providerAC = providerS;
        providerAD = providerAC;
        providerAE = providerAD;
        providerAF = cci.a(new amo(localB1, 6));
        ccf localE = this.providerE;
        ccf localU = this.providerU;
        ccf localR = this.providerR;
        ccf localCcf2;
        ccf localW;
        // localW and localCcf2 are captured here for later constructions. The three providerAE
        // arguments are the same AbsentOptional.provider object.
        atd localAtd1 = new atd(localB1, localT, this.providerV, localW = this.providerW, providerAB, localCcf2 = providerAE, providerAE, providerAE, providerAF, 1, null);
        ccf localV = this.providerV;
        providerAG = cca.c(localAtd1);
        providerAH = cca.c(aml.a);
        providerAI = localCcf2;
        providerAJ = cca.c(new ajf(providerAI, 10));
        providerAK = providerAI;
        providerAL = new ajs(providerAK);
        // providerAM is captured as localCcf6 for the aob of providerAU and then renamed
        // localCcf26 and localCcf30. Under those names it reaches the aso for providerBt, and then
        // aoq, asg, arz, atd, aqb, aob, asu and anb further down. Changing it therefore affects
        // most of the later graph.
        providerAM = cca.c(new alz(providerAJ, providerAL, 2, null));
        providerAN = cci.a(new ajf(localB1, 13));
        providerAO = cca.c(new amo(providerAN, 9));
        providerAP = cca.c(new amo(providerAO, 10));
        // providerAQ ends a chain that starts at providerB: ajf with 13 under cci.a, then amo with
        // 9, then amo with 10, each under cca.c. Captured as localQ and then localCcf23, it feeds
        // providerBF, providerBM, providerBX, the arr that becomes providerCb's delegate, and
        // providerCH.
        providerAQ = cca.c(new alz(localB1, providerAP, 4));
        providerAR = providerAK;
        providerAS = cca.c(new amd(providerAM, providerAQ, providerAR, 0));
        providerAT = providerAR;
        ccf localL = providerAL;
        ccf localQ = providerAQ;
        ccf localCcf5;
        ccf localCcf6;
        providerAU = cca.c(new aob(providerAS, localCcf6 = providerAM, providerAJ, localCcf5 = providerAT, 1, (byte[]) null));
        providerAV = localCcf5;
        // providerAW starts a chain. A we over it gives providerAX, an ajf with 15 over that gives
        // providerAY, and an ajf with 14 over providerAY gives providerAZ. localAW keeps
        // providerAW itself for providerDO, the UNCAUGHT_EXCEPTION_HANDLER entry at the end.
        providerAW = cci.a(aiw.a);
        providerAX = new we(providerAW, 1, null);
        providerAY = cci.a(new ajf(providerAX, 15));
        providerAZ = cci.a(new ajf(providerAY, 14));
        this.providerAAa = providerAV;
        providerAB2 = cca.c(new alz(this.providerAAa, providerAZ, 14, null));
        providerAC2 = cca.c(new bhf(providerAY, 1));
        ccf localAU = providerAU;
        ccf localAY = providerAY;
        ccf localAW = providerAW;
        ccf localCcf10;
        ccf localAa;
        // providerAD2 combines the AbsentOptional alias with providerAZ, providerAB2 and
        // providerAC2, all built from the providerAY chain. localCcf10 keeps providerAZ, which
        // later passes as localCcf20 into the aso for providerBt, the aug for providerCs and the
        // aso for providerDo.
        providerAD2 = cca.c(new aob(localAa = this.providerAAa, localCcf10 = providerAZ, providerAB2, providerAC2, 3, (short[]) null));
        this.providerAE2 = localAa;
        providerAF2 = new alz(localAY, this.providerAE2, 15);
        IndexedProvider localA3 = auh.a;
        ccf localB11;
        ccf localAe;
        // auh.a is an IndexedProvider and is cast to ccf here. If it did not implement ccf, the
        // cast would throw ClassCastException while the component is being constructed.
        providerAG2 = new aso(localB11 = localB1, localAU, providerAD2, (ccf) localA3, localAe = this.providerAE2, providerAF2, 5, (boolean[]) null);
        ccf localC12;
        ccf localC13;
        // localC13 keeps providerAH for the asu behind providerDu, and localC12 keeps providerT.
        // providerAH2 itself is captured as localAh and then localCcf22 for the asu behind
        // providerBx.
        this.providerAH2 = new apn(localR, providerAG, localC13 = providerAH, providerAG2, localC12 = localT);
        providerAI2 = cci.a(new amm(localB11, 16));
        providerAJ2 = new amv(localB11, providerAI2);
        this.providerAK2 = new aps(localU);
        providerAL2 = cca.c(new amo(localB11, 13));
        providerAM2 = cci.a(new amm(localB11, 12));
        providerAN2 = cci.a(new amn(localB11, 8));
        providerAO2 = cci.a(new amn(localB11, 7));
        providerAP2 = cci.a(new amm(localB11, 15));
        ccf localAh = this.providerAH2;
        providerAQ2 = cci.a(new amm(localB11, 14));
        providerAR2 = cci.a(new amn(localB11, 5));
        providerAS2 = cci.a(new amn(localB11, 6));
        providerAT2 = cci.a(new amn(localB11, 13));
        providerAU2 = cci.a(new amn(localB11, 11));
        providerAV2 = cci.a(new amm(localB11, 13));
        providerAW2 = cci.a(new amn(localB11, 9));
        ccf localC = this.providerC;
        ccf localCcf14;
        ccf localAk;
        ccf localCcf15;
        // providerAX2 takes providerB, providerAJ2, providerV, providerAK2 and providerAL2, plus
        // the eleven cci.a-wrapped amm and amn providers assigned just above, all built over
        // providerB. It is used only by the asu for providerBx.
        providerAX2 = new are(localCcf14 = localB11, providerAJ2, localCcf15 = localV, localAk = this.providerAK2, providerAL2, providerAM2, providerAN2, providerAO2, providerAP2, providerAQ2, providerAR2, providerAS2, providerAT2, providerAU2, providerAV2, providerAW2);
        providerAY2 = localAe;
        providerAZ2 = new aua(providerAY2);
        // providerBa is captured as localAA. From there it reaches the asu for providerBx, the aub
        // for providerBH and the aue for providerCX.
        this.providerBa = cca.c(new alz(localCcf14, providerAZ2, 0));
        this.providerBb = providerAY2;
        this.providerBc = new ajf(this.providerBb, 3);
        providerBd = cci.a(new amo(localCcf14, 0));
        ccf localCcf16;
        providerBe = new alz(localCcf16 = localAY, providerBd, 3);
        providerBf = new amo(this.providerBc, 7);
        providerBg = cci.a(new amn(localCcf14, 1));
        ccf localAC = this.providerBc;
        ccf localCcf17;
        providerBh = new anb(localCcf17 = localCcf14, localCcf15, localAk, providerAL2, providerBg, 2, (char[]) null);
        // Three entries are added through ProviderLists.addElement to match the 3, and the second list stays empty to
        // match the 0.
        List localList2 = ProviderLists.newList(3);
        List localList3 = ProviderLists.newList(0);
        ProviderLists.addElement(providerBe, localList2);
        ProviderLists.addElement(providerBf, localList2);
        ProviderLists.addElement(providerBh, localList2);
        providerBi = new SetProvider(localList2, localList3);
        providerBj = new amw(localCcf17);
        ccf localCcf18;
        ccf localCcf19;
        // providerBk takes the three-element set providerBi along with providerAU (as localCcf19),
        // the amw over providerB, providerAY and providerBd. providerBp and providerBx both build
        // on it, so it must be assigned before either.
        providerBk = cca.c(new anb(localCcf19 = localAU, providerBi, providerBj, localCcf18 = localCcf16, providerBd, 0));
        providerBl = cci.a(new amm(localCcf17, 20));
        providerBm = cci.a(new amn(localCcf17, 12));
        providerBn = cci.a(new amn(localCcf17, 10));
        providerBo = cci.a(new amm(localCcf17, 5));
        ccf localBB;
        providerBp = cci.a(new aqb(providerBk, localBB = this.providerBb, localCcf18, providerBl, providerBm, providerBn, providerBo, 1, (byte[]) null));
        providerBq = cci.a(new amm(localCcf17, 18));
        providerBr = cci.a(new amn(localCcf17, 17));
        providerBs = cci.a(new amn(localCcf17, 18));
        ccf localCcf20;
        // providerBt chains providerBp with providerAM, providerAZ and three more cci.a providers
        // over providerB, and feeds only providerBx.
        providerBt = cci.a(new aso(providerBp, localCcf6, localCcf20 = localCcf10, providerBq, providerBr, providerBs, 1, (byte[]) null));
        providerBu = cci.a(new ajf(localCcf17, 18));
        providerBv = cci.a(new ajf(localCcf17, 19));
        providerBw = cci.a(new amm(localCcf17, 17));
        ccf localCcf21;
        ccf localCcf22;
        ccf localAA;
        // providerBx gathers most earlier chains: providerAH2, providerB, providerAU, providerAX2,
        // providerBa, providerBc, providerBk and providerBt, plus three cci.a providers over
        // providerB. Only its amo wrapper providerBy is used further, as localAy. localAy is one
        // of the ten collection contributions to providerDD.
        providerBx = cca.c(new asu(localCcf22 = localAh, localCcf21 = localCcf17, localCcf19, providerAX2, localAA = this.providerBa, providerBc, providerBk, providerBt, providerBu, providerBv, providerBw, 1, null));
        this.providerBy = new amo(providerBx, 16);
        IndexedProvider localA4 = wr.a;
        providerBz = new we(localA4, 0);
        providerBA = cca.c(new amo(localCcf21, 11));
        providerBB = localBB;
        this.providerBC = new anv(providerBB);
        providerBD = providerBB;
        providerBE = new amo(providerBD, 8);
        ccf localBc;
        ccf localCcf23;
        this.providerBF = cca.c(new aob(localCcf23 = localQ, providerBA, localBc = this.providerBC, providerBE, 0));
        providerBG = new alx(providerBz);
        providerBH = new aub(localCcf21, localAA);
        providerBI = new apa(providerBH);
        providerBJ = new apb(localCcf21);
        ccf localBf = this.providerBF;
        ccf localCcf24;
        providerBK = cca.c(new anb(localCcf15, providerBJ, localCcf18, providerBG, localCcf24 = localCcf21, 3, (short[]) null));
        providerBL = cci.a(new amm(localCcf24, 3));
        ccf localAy = this.providerBy;
        ccf localCcf25;
        ccf localCcf26;
        // providerBM takes ten inputs, among them providerBF, providerBG, providerBI and
        // providerBK. It leaves this section only through providerBN, the alz that pairs it with
        // providerBz under 6 and becomes another collection contribution as localBn.
        providerBM = cca.c(new aoq(localCcf25 = localCcf22, localCcf24, localCcf23, localBf, localCcf26 = localCcf6, providerBG, providerBI, providerBK, providerBL, localCcf19));
        this.providerBN = new alz(providerBz, providerBM, 6, null);
        providerBO = providerBD;
        providerBP = new ajf(providerBO, 6);
        providerBQ = providerBO;
        this.providerBR = providerBQ;
        providerBS = new ajg(this.providerBR);
        // providerBT and, later, providerDR are cca.c wrappers around IndexedProvider objects
        // built with 11 and 10.
        providerBT = cca.c(new IndexedProvider(11));
        providerBU = cca.c(new alz(providerBS, providerBT, 1));
        providerBV = new we(providerBU, 1, null);
        this.providerBW = cca.c(new amo(providerBV, 17));
        ccf localBw = this.providerBW;
        ccf localCcf27;
        ccf localBr;
        ccf localCcf28;
        // providerBX is the anb with 4 over apn, providerBP, the AbsentOptional alias, providerAU
        // and providerAQ. It reaches providerDD only through providerBY, the alz with 9.
        providerBX = cca.c(new anb(localCcf27 = localCcf25, providerBP, localBr = this.providerBR, localCcf28 = localCcf19, localCcf23, 4, (int[]) null));
        this.providerBY = new alz(localBr, providerBX, 9, null);
        IndexedProvider localA5 = wt.a;
        this.providerBZ = new we(localA5, 0);
        this.providerCa = new ajf(this.providerBZ, 8);
        // Created with no delegate so that providerCd and providerCi can take it as an argument
        // before the arr they lead back to exists. The constructor calls get on no provider, so
        // the empty delegate is not read during this stretch. It is filled once localCcf33 is
        // built below.
        this.providerCb = new DelegateProvider();
        providerCc = localBr;
        providerCd = cca.c(new amd(this.providerCb, providerCc, localCcf28, 3));
        providerCe = new art(localCcf18);
        providerCf = cci.a(new amn(localCcf24, 3));
        providerCg = new asg(localBw, localCcf26);
        providerCh = cci.a(new amm(localCcf24, 6));
        providerCi = new arx(this.providerCb, localBw);
        providerCj = cci.a(new amn(localCcf24, 2));
        ccf localCB = this.providerCb;
        providerCk = cci.a(new ajf(localCcf18, 16));
        providerCl = cca.c(new amo(providerCk, 15));
        ccf localBy = this.providerBY;
        ccf localCcf29;
        ccf localBA;
        ccf localCcf30;
        providerCm = new arz(localCcf29 = localCcf24, providerCj, providerCl, localCcf30 = localCcf26, localBA = this.providerCa);
        this.providerCn = providerCc;
        ccf localBz = this.providerBZ;
        ccf localBn = this.providerBN;
        ccf localCcf31;
        ccf localCcf32;
        ccf localBN;
        // The arr takes thirteen inputs, including providerCd and providerCi, both holding
        // providerCb. Its cca.c wrapper is stored as providerCb's delegate, closing the loop arr →
        // providerCd or providerCi → providerCb → arr. Without that step, providerCb would stay
        // empty.
        ccf localCcf33 = cca.c(new arr(localCcf31 = localCcf27, localCcf32 = localCcf29, localCcf23, localBA, providerCd, providerCe, providerCf, localCcf28, providerCg, providerCh, providerCi, providerCm,
                localBN = this.providerCn));
        DelegateProvider localCbz1 = (DelegateProvider) localCB;
        // The delegate closes a dependency cycle and may be set only once.
        if (((DelegateProvider) localCB).delegate != null) {
            throw new IllegalStateException();
        }
        ((DelegateProvider) localCB).delegate = localCcf33;
        // providerCo pairs providerBZ with the DelegateProvider, which by now holds its delegate.
        // It is one of the ten collection contributions.
        providerCo = new alz(localBz, localCB, 10, null);
        IndexedProvider localA6 = ws.a;
        // The assignment inside the cast stores the field and keeps a concretely typed local in
        // one step. The same pattern recurs below for aqw, anx, arh, aqa, aod, ProviderMapProvider, MapProvider, ako and
        // aiy.
        we localWe1 = (we) (this.providerCp = new we(localA6, 0));
        this.providerCq = new ajf(localWe1, 5);
        this.providerCr = localBN;
        this.providerCs = new aug(localCcf20);
        this.providerCt = cci.a(new amo(localCcf32, 1));
        this.providerCu = cci.a(new amm(localCcf32, 10));
        this.providerCv = cci.a(new amm(localCcf32, 9));
        this.providerCw = new aql(localCcf32);
        aqk localAqk1 = new aqk(localCcf32);
        providerCx = localAqk1;
        ccf localBW = this.providerCw;
        ccf localBV = this.providerCv;
        aqw localAqw1 = (aqw) (providerCy = new aqw(localBW, localAqk1, localBV));
        ccf localBQ = this.providerCq;
        ccf localCcf34;
        ccf localCcf35;
        ccf localCcf36;
        // providerCz combines the aqw with providerCw, providerCx, providerAU, providerCq, apn and
        // providerCv. It is captured as localBZ for the aqs behind providerCH.
        this.providerCz = new aqm(localAqw1, localBW, localAqk1, localCcf36 = localCcf28, localCcf35 = localBQ, localCcf31, localCcf34 = localBV);
        ccf localCcf37;
        anx localAnx1 = (anx) (providerCA = new anx(localCcf32, localCcf37 = providerBF, localBc));
        ccf localCcf38 = this.providerCB = cci.a(new alz(localAnx1, localCcf32, 5, null));
        ccb localA7 = SetProvider.EMPTY;
        this.providerCC = new aqo(localCcf38, localA7);
        this.providerCD = cci.a(new amm(localCcf32, 11));
        this.providerCE = cci.a(new amn(localCcf32, 4));
        ccf localCcf39 = providerCF = cci.a(new ajf(localCcf32, 20));
        arh localArh1 = (arh) (providerCG = new arh(localCcf39));
        ccf localBR = this.providerCr;
        ccf localBS = this.providerCs;
        ccf localBT = this.providerCt;
        ccf localBU = this.providerCu;
        ccf localBZ = this.providerCz;
        ccf localCc = this.providerCC;
        ccf localCd = this.providerCD;
        ccf localCe = this.providerCE;
        ccf localCcf40;
        ccf localCcf41;
        // providerCH takes sixteen inputs, including providerCz, providerCC and the arh for
        // providerCG. It is read twice more: through providerCI, the alz with 8 that is a
        // collection contribution, and through the we for providerDE that feeds aod.
        ccf localCcf42 = this.providerCH = cca.c(new aqs(localCcf40 = localCcf31, localCcf36, localCcf35, localBR, localCcf23, localCcf37, localBS, localBT, localBU, localCcf34, localBZ, localCc,
                localCcf41 = localBN, localCd, localCe, localArh1));
        ccf localBP = this.providerCp;
        providerCI = new alz(localBP, localCcf42, 8, null);
        this.providerCJ = localCcf41;
        aly localAly1 = new aly(localCcf41);
        providerCK = localAly1;
        this.providerCL = new amo(localAly1, 18);
        ccf localCcf43;
        ccf localCcf44 = providerCM = cci.a(new amn(localCcf43 = localCcf32, 16));
        ccf localCl = this.providerCL;
        ccf localCb = this.providerCB;
        // providerCN takes the aly over the AbsentOptional alias both directly and through its amo
        // wrapper providerCL. It reaches providerDD only through providerCO, the alz with 11.
        ccf localCcf45 = providerCN = cca.c(new atd(localCcf40, localCcf43, localCcf37, localCcf30, localAly1, localCl, localCcf44, localCcf36, localCb, 0));
        ccf localCj = this.providerCJ;
        providerCO = new alz(localCj, localCcf45, 11, null);
        this.providerCP = localCcf41;
        this.providerCQ = new ajf(localCcf41, 4);
        this.providerCR = cci.a(new amm(localCcf43, 8));
        ccf localCq = this.providerCQ;
        ccf localCcf46;
        aqa localAqa1 = (aqa) (providerCS = new aqa(localCcf46 = localCcf18, localCq, localCcf43));
        ccf localCr = this.providerCR;
        ccf localCcf47;
        // providerCT passes providerAY twice: once as localCcf47 and once inside the aqa for
        // providerCS. It reaches providerDD through providerCU, the alz with 7.
        ccf localCcf48 = providerCT = cca.c(new aqb(localCcf40, localCcf43, localCcf30, localCq, localCr, localCcf47 = localCcf46, localAqa1, 0));
        ccf localCp = this.providerCP;
        providerCU = new alz(localCp, localCcf48, 7, null);
        IndexedProvider localA8 = wu.a;
        we localWe2 = (we) (providerCV = new we(localA8, 0));
        this.providerCW = new ajf(localWe2, 9);
        this.providerCX = new aue(localCcf43, localCcf47, localAA);
        ccf localCcf49 = providerCY = cci.a(new amo(localCcf43, 3));
        ccf localCw = this.providerCW;
        ccf localCx = this.providerCX;
        ccf localCcf50;
        // providerCZ reaches providerDD through providerDa, its amo wrapper with 20. providerDa is
        // one of only two amo objects among the collection contributions; the other is providerBy.
        ccf localCcf51 = providerCZ = cca.c(new aqb(localCcf40, localCcf43, localCcf50 = localCcf37, localCcf36, localCw, localCx, localCcf49, 2, (char[]) null));
        providerDa = new amo(localCcf51, 20);
        IndexedProvider localA9 = wv.a;
        we localWe3 = (we) (this.providerDb = new we(localA9, 0));
        this.providerDc = new ajf(localWe3, 11);
        ccf localCcf52 = providerDd = cci.a(new amo(localCcf43, 4));
        ccf localCC = this.providerDc;
        ccf localBS1 = this.providerCs;
        ccf localCcf53;
        // providerDe is later wrapped by providerDf, the alz with 12 over providerDb. providerDj,
        // built next, is wrapped the same way by providerDk, the alz with 13 over providerDg.
        ccf localCcf54 = providerDe = cca.c(new aso(localCcf40, localCcf36, localCC, localCcf53 = localC12, localCcf52, localBS1, 4, (int[]) null));
        ccf localCB1 = this.providerDb;
        providerDf = new alz(localCB1, localCcf54, 12, null);
        this.providerDg = localCcf41;
        this.providerDh = new ajf(localCcf41, 12);
        ccf localCcf55 = providerDi = cci.a(new amo(localCcf43, 5));
        ccf localCH = this.providerDh;
        ccf localCcf56;
        ccf localCcf57 = providerDj = cca.c(new aob(localCcf56 = localCcf40, localCcf30, localCH, localCcf55, 2, (char[]) null));
        ccf localCG = this.providerDg;
        providerDk = new alz(localCG, localCcf57, 13, null);
        IndexedProvider localA10 = wp.a;
        we localWe4 = (we) (providerDl = new we(localA10, 0));
        this.providerDm = new ajf(localWe4, 17);
        ccf localCcf58 = providerDn = cci.a(new amn(localCcf43, 19));
        ccf localCM = this.providerDm;
        ccf localCcf59;
        ccf localCcf60;
        this.providerDo = cca.c(new aso(localCcf60 = localCcf50, localCcf30, localCcf59 = localCcf36, localCM, localCcf58, localCcf20, 0));
        this.providerDp = cci.a(new amn(localCcf43, 14));
        ccf localCcf61 = providerDq = cci.a(new amm(localCcf43, 4));
        ccf localCM1 = this.providerDm;
        ccf localCP = this.providerDp;
        ccf localCb1 = this.providerCB;
        this.providerDr = cca.c(new aso(localCM1, localCcf43, localW, localCP, localCcf61, localCb1, 2, (char[]) null));
        this.providerDs = cci.a(new amn(localCcf43, 15));
        IndexedProvider localA11 = apc.a;
        we localWe5 = (we) (this.providerDt = new we(localA11, 1, null));
        ccf localCO = this.providerDo;
        ccf localCM2 = this.providerDm;
        ccf localCR = this.providerDr;
        ccf localCS = this.providerDs;
        ccf localCcf62;
        ccf localCcf63;
        // providerDu is read twice: as an element contribution to providerDD, and through the we
        // for providerDG, which enters the aod for providerDH.
        this.providerDu = cca.c(new asu(localCcf62 = localCcf56, localCcf47, localCcf63 = localCcf43, localCO, localCcf30, localCM2, localCR, localC13, localCS, localCcf36, localWe5, 0));
        providerDv = localCcf41;
        this.providerDw = new amo(localCcf41, 19);
        ccf localCcf64 = providerDx = cci.a(new amo(localCcf63, 2));
        ccf localCW = this.providerDw;
        this.providerDy = cca.c(new anb(localCcf62, localCcf30, localCcf59, localCW, localCcf64, 5, (boolean[]) null));
        this.providerDz = cci.a(new amm(localCcf63, 19));
        this.providerDA = cci.a(new amn(localCcf63, 0));
        ccf localCcf65 = providerDB = cci.a(new amm(localCcf63, 7));
        ccf localCY = this.providerDy;
        ccf localCZ = this.providerDz;
        ccf localDa = this.providerDA;
        // providerDC is the second element contribution to providerDD. It combines providerDy,
        // providerDz, providerDA, providerDB and providerT.
        providerDC = new aso(localCcf60, localCY, localCZ, localDa, localCcf65, localCcf53, 3, (short[]) null);
        // localList4 gets two entries through ProviderLists.addElement and localList5 gets ten through ProviderLists.addCollection, matching
        // the 2 and the 10. The SetProvider takes the ProviderLists.addElement list first and the ProviderLists.addCollection list second, as at the
        // other SetProvider constructions.
        List localList4 = ProviderLists.newList(2);
        List localList5 = ProviderLists.newList(10);
        // The ten collection contributions are providerBy and providerDa, which are amo wrappers,
        // and eight alz objects. Each alz pairs a first provider, either a we or the
        // AbsentOptional alias, with one large cca.c provider built above. Every contribution must
        // be assigned before this point, which is why these lines follow providerDk.
        ProviderLists.addCollection(localAy, localList5);
        ProviderLists.addCollection(localBn, localList5);
        ProviderLists.addCollection(localBy, localList5);
        ProviderLists.addCollection(providerCo, localList5);
        ProviderLists.addCollection(providerCI, localList5);
        ProviderLists.addCollection(providerCO, localList5);
        ProviderLists.addCollection(providerCU, localList5);
        ProviderLists.addCollection(providerDa, localList5);
        ProviderLists.addCollection(providerDf, localList5);
        ProviderLists.addCollection(providerDk, localList5);
        ProviderLists.addElement(this.providerDu, localList4);
        ProviderLists.addElement(providerDC, localList4);
        // providerDD reaches outside use through providerDI, the amd with 2 that combines it with
        // the aod for providerDH and the we over apc.a. providerDI is the value stored under
        // "PrimesMetricServices" below.
        this.providerDD = new SetProvider(localList4, localList5);
        ccf localCh = this.providerCH;
        this.providerDE = new we(localCh, 0);
        this.providerDF = localCcf41;
        ccf localCU = this.providerDu;
        // providerDE wraps providerCH, and providerDG wraps providerDu, each in a we with 0. Both
        // are combined with the AbsentOptional alias in the aod for providerDH.
        we localWe6 = (we) (providerDG = new we(localCU, 0));
        ccf localDe = this.providerDE;
        ccf localDf = this.providerDF;
        aod localAod1 = (aod) (providerDH = new aod(localDe, localDf, localWe6));
        ccf localDd = this.providerDD;
        ccf localCT = this.providerDt;
        providerDI = new amd(localDd, (ccf) localAod1, localCT, 2, (char[]) null);
        providerDJ = localCcf41;
        providerDK = localCcf41;
        ccb localCcb1;
        ccf localCcf66;
        ccf localCcf67;
        // SetProvider.EMPTY is passed twice after providerB, and localCcb1 keeps it for providerDO. Both
        // localCcf67 arguments are the AbsentOptional.provider object.
        providerDL = new aso(localCcf66 = localCcf63, (ccf) (localCcb1 = localA7), (ccf) localA7, localCcf67 = localCcf41, localC, localCcf41, 6, (float[]) null);
        // The 3 passed to the yo constructor matches the three put calls, in the same way as the
        // ProviderLists sizes. Each string key is stored with its provider, and localYo2.a is then
        // cast to Map for the ProviderMapProvider. If a is not a Map, the cast throws
        // ClassCastException.
        yo localYo2 = new yo(3, null);
        localYo2.put("Set BlockableFutures failure mode", providerE);
        localYo2.put("PrimesMetricServices", providerDI);
        localYo2.put("ActivityLifecycleCallbacks", providerDL);
        ProviderMapProvider localCce1 = (ProviderMapProvider) (providerDM = new ProviderMapProvider((Map) localYo2.a));
        ccf localCcf68;
        // localCcf68 is MapProvider.EMPTY, the same object passed to azl for providerC. It is used again for
        // ako.
        providerDN = new amd(localC, localCcf68 = localB, (ccf) localCce1, 5, (int[]) null);
        // providerDO pairs the empty SetProvider kept in localCcb1 with providerAW. It is stored
        // under ManagedComponent.UNCAUGHT_EXCEPTION_HANDLER.
        providerDO = new alz(localCcb1, localAW, 17, null);
        // Two puts match the 2. STARTUP_LISTENERS maps to providerDN, which combines providerC,
        // the empty map and the three-entry ProviderMapProvider.
        yo localYo3 = new yo(2, null);
        localYo3.put(ManagedComponent.STARTUP_LISTENERS, providerDN);
        localYo3.put(ManagedComponent.UNCAUGHT_EXCEPTION_HANDLER, providerDO);
        MapProvider localCcd1 = (MapProvider) (providerDP = new MapProvider((Map) localYo3.a));
        // lifecycleManagerProvider is the cca.c wrapper around an alz with 16. That alz pairs the
        // AbsentOptional alias with the two-entry MapProvider, so the whole startup-listener and
        // exception-handler chain above feeds it.
        lifecycleManagerProvider = cca.c(new alz(localCcf67, localCcd1, 16));
        // providerDR is a different field from providerDr, which holds the aso built earlier. The
        // two names differ only in case.
        this.providerDR = cca.c(new IndexedProvider(10));
        ccf localCcf69;
        // localCcf69 is providerAL, the ajs built over the AbsentOptional.provider alias, and it is passed again into
        // backgroundExecutorProvider.
        this.providerDS = cca.c(new ajf(localCcf69 = localL, 0));
        this.providerDT = localCcf67;
        IndexedProvider localA12 = akp.a;
        this.providerDU = new we(localA12, 1, null);
        ccf localCcf70 = providerDV = cca.c(akr.a);
        ccf localDt = this.providerDT;
        ccf localDu = this.providerDU;
        ccf localDs = this.providerDS;
        // providerDW combines the AbsentOptional alias, the we over akp.a, providerDS and
        // providerDV, the cca.c wrapper around akr.a.
        this.providerDW = new akq(localDt, localDu, localDs, localCcf70);
        this.providerDX = localCcf67;
        ako localAko1 = (ako) (providerDY = new ako(localCcf68));
        ccf localDr = this.providerDR;
        ccf localDw = this.providerDW;
        ccf localDx = this.providerDX;
        // providerDZ joins providerDR, providerDS, providerDW, the alias and the ako over the
        // empty map. The aiy for providerEb then pairs it with the alias again.
        ccf localCcf71 = providerDZ = cca.c(new anb(localDr, localDs, localDw, localDx, (ccf) localAko1, 1, (byte[]) null));
        providerEa = localCcf67;
        aiy localAiy1 = (aiy) (providerEb = new aiy(localCcf71, localCcf67));
        providerEc = localCcf67;
        // backgroundExecutorProvider ends the chain providerDZ → aiy → amd with 1, also fed by
        // providerAL. provideExecutor reads it, and a reassignment of this public field replaces
        // that whole chain for later calls.
        backgroundExecutorProvider = cca.c(new amd((ccf) localAiy1, localCcf67, localCcf69, 1, (byte[]) null));
        // providerEe is the cca.c wrapper around an ajf with 1 over providerB.
        // provideAuthInitializer reads it.
        providerEe = cca.c(new ajf(localCcf66, 1));
        // providerEf wraps wz.a. Both injectSetupWizardEventsReceiver and e call get on it.
        providerEf = cca.c(wz.a);
        // providerEg keeps the bhf as constructed, while providerEh wraps it with cca.c. The injection reads
        // providerEh, not providerEg.
        providerEh = cca.c(providerEg = new bhf(localCcf66, 0));
        // providerEi wraps xb.a. Among the methods shown, only injectSetupWizardEventsReceiver
        // reads it.
        providerEi = cca.c(xb.a);
    }

    /**
     * Calls get on whatever backgroundExecutorProvider holds at the time of the call and casts the
     * result. A value that is not a BackgroundExecutorService makes the cast throw
     * ClassCastException.
     */
    @Override
    public final BackgroundExecutorService provideExecutor() {
        return (BackgroundExecutorService) backgroundExecutorProvider.get();
    }

    /**
     * Stores providerEh's value, the cca.c-wrapped bhf over providerB with 0, into the receiver,
     * then fetches providerEi and providerEf. Java evaluates the right side of the assignment
     * first, so with a null receiver, providerEh.get runs and then the store throws
     * NullPointerException before the other two fetches.
     */
    @Override
    public final void injectSetupWizardEventsReceiver(SetupWizardEventsReceiver receiver) {
        receiver.setupWizardState = (SetupWizardState) providerEh.get();
        qu localQu1 = (qu) providerEi.get();
        py localPy1 = (py) providerEf.get();
    }

    /**
     * Returns providerEe's value cast to AuthInitializer. Another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final AuthInitializer provideAuthInitializer() {
        return (AuthInitializer) providerEe.get();
    }

    /**
     * Has an empty body. The providers were already constructed by the constructor, and calling
     * this fetches no value from any of them.
     */
    @Override
    public final void warmUp() {}

    /**
     * Calls get on providerEf and casts the value to py. A value of another type makes the cast
     * throw ClassCastException.
     */
    @Override
    public final void e() {
        py localPy1 = (py) providerEf.get();
    }

    /**
     * Allocates a new cbj on every call, passing this component through the component field. Two
     * calls therefore return two distinct objects, and nothing is stored here.
     */
    @Override
    public final cbj f() {
        return new cbj(component);
    }
}
